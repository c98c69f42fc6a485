/*
 * Lets callers read a name, its items of type T and a tag without knowing the concrete class.
 */
package thwy.cust.android.tsl.pass.domain;

import java.util.List;

/**
 * A named group of data items with an optional tag, such as NamedDataList read from the server's
 * "Name"/"DataList" pair.
 */
public interface NamedData<T> {

    String getName();

    List<T> getDataList();

    Object getTag();
}
