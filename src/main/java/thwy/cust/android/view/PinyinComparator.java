/*
 * Compares the getSortLetters strings, checking the "@" and "#" markers before falling back to
 * plain String order.
 */
package thwy.cust.android.view;

import java.util.Comparator;

/**
 * Orders city rows by their sort letter, A to Z; rows filed under "#" (no letter) come last and
 * "@" rows come first. Rows with the same letter keep their order (Collections.sort is stable).
 */
public class PinyinComparator implements Comparator<CitySortModel> {

    @Override
    public int compare(CitySortModel o1, CitySortModel o2) {
        String letters1 = o1.getSortLetters();
        String letters2 = o2.getSortLetters();
        if (letters1.equals(letters2)) {
            return 0;
        }
        // If o1 is "@" or o2 is "#", o1 goes first: "@" against "A" gives -1, and "Z" against "#"
        // gives -1.
        if (letters1.equals("@") || letters2.equals("#")) {
            return -1;
        }
        if (letters1.equals("#") || letters2.equals("@")) {
            return 1;
        }
        // Plain String order, so "A" comes before "B" and any lowercase letter comes after every
        // uppercase one.
        return letters1.compareTo(letters2);
    }
}
