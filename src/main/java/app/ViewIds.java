/*
 * Copies the app's generated R.id values into plain int fields of package app, each named as its
 * R.id field, so that code in this package can look views up by id without importing the app's R
 * class.
 */
package app;

import com.braronia.beertracker.R;

/**
 * The view ids that the listeners, the log list and its adapter look views up by.
 */
public final class ViewIds {
    public static final int userActivityProgressBar = R.id.userActivityProgressBar;
    public static final int saveLog = R.id.saveLog;
    public static final int main_recycler_view = R.id.main_recycler_view;
    public static final int drinkLabel = R.id.drinkLabel;
    public static final int ratingBar = R.id.ratingBar;
    public static final int alcoholPercentage = R.id.alcoholPercentage;
    public static final int drinkType = R.id.drinkType;
    public static final int log_list_item_card = R.id.log_list_item_card;
    public static final int progressBar = R.id.progressBar;
    public static final int progressBarTextView = R.id.progressBarTextView;
    public static final int createLogFAB = R.id.createLogFAB;
}
