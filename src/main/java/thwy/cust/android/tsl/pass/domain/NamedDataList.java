/*
 * Holds a named group of items for display lists, filled by Gson from "Name" and "DataList".
 * Ordering, equality and hashing all use the name alone, so two groups with the same name and
 * different items count as equal and sort together. A null name makes all three throw
 * NullPointerException.
 */
package thwy.cust.android.tsl.pass.domain;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class NamedDataList<T> implements Comparable, NamedData<T> {
    @SerializedName(value = "Name")
    public String name;

    @SerializedName(value = "DataList")
    public ArrayList<T> dataList;

    public Object extra;//任意附加信息

    /**
     * Raw Comparable: passing anything other than a NamedDataList throws ClassCastException from
     * the cast.
     */
    @Override
    public int compareTo(Object o) {
        return compareByName((NamedDataList) o);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public List<T> getDataList() {
        return dataList;
    }

    /**
     * The tag returned through NamedData is the free-form extra object, which Gson does not fill
     * because it has no serialized name.
     */
    @Override
    public Object getTag() {
        return extra;
    }

    public int compareByName(NamedDataList<T> other) {
        return this.name.compareTo(other.name);
    }


    /**
     * getClass() rather than instanceof, so a subclass instance never equals a plain NamedDataList
     * with the same name.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        NamedDataList that = (NamedDataList) o;
        return name.equals(that.name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
