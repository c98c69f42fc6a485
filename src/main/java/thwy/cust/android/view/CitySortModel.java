/*
 * A mutable holder filled through its setters. getSortLetters never returns null or empty, so code
 * reading a row needs no check.
 */
package thwy.cust.android.view;

/**
 * One row of a city pick list: the city's name and the letter it is filed under (the upper-case
 * first letter of its pinyin, "#" for the "全部" row and for a name that gives no letter).
 */
public class CitySortModel {

    private String name;
    private String sortLetters;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** The letter set, or "#" when none was set, so a row always has a section. */
    public String getSortLetters() {
        return sortLetters == null || sortLetters.length() == 0 ? "#" : sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
