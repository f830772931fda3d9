/*
 * Plain data record for one drink log entry, serializable so it can travel as an Intent extra to
 * the editor.
 */
package app.loglist;

import java.io.Serializable;

public final class LogItem implements Serializable
{
    public String label;
    public String rating;
    public String percentage;
    public String type;
    public String key;
    public String notes;

    // Each set bit of defaults replaces the matching argument with an empty string
    public LogItem( String label, String rating, String percentage, String type, String key, String notes, final int defaults )
    {
        // Example: defaults 5 (binary 101) sets bits 1 and 4, so label and percentage become empty
        // while the other four keep their arguments.
        if ( ( defaults & 1 ) != 0 )
        {
            label = "";
        }
        if ( ( defaults & 2 ) != 0 )
        {
            rating = "";
        }
        if ( ( defaults & 4 ) != 0 )
        {
            percentage = "";
        }
        if ( ( defaults & 8 ) != 0 )
        {
            type = "";
        }
        if ( ( defaults & 0x10 ) != 0 )
        {
            key = "";
        }
        if ( ( defaults & 0x20 ) != 0 )
        {
            notes = "";
        }
        this.label = label;
        this.rating = rating;
        this.percentage = percentage;
        this.type = type;
        this.key = key;
        this.notes = notes;
    }

    public LogItem()
    {
        // 63 is 0x3F, all six bits set, so every field starts as an empty string instead of null.
        this(null, null, null, null, null, null, 63);
    }
}
