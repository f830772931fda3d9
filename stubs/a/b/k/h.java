// Stand-in for AppCompat's activity under its shortened name; AppCompatActivity holds the code.
package a.b.k;

import androidx.appcompat.app.AppCompatActivity;

public class h extends AppCompatActivity {
}
