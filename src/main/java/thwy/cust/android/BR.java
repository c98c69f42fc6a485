/*
 * Holds the one binding-resource id the data binding refers to.
 */
package thwy.cust.android;

/**
 * Binding-resource ids. The layouts declare no variables, so the table holds only _all, at index 0,
 * as DataBinderMapperImpl's convertBrIdToString reads it.
 */
public class BR {
    public static final int _all = 0;
}
