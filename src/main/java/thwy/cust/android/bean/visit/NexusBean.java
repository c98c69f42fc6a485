/*
 * Holds a single DictionaryName string with a plain getter and setter; it is null until set.
 */
package thwy.cust.android.bean.visit;

public class NexusBean {

    private String DictionaryName;

    public String getDictionaryName() {
        return DictionaryName;
    }

    public void setDictionaryName(String dictionaryName) {
        DictionaryName = dictionaryName;
    }
}
