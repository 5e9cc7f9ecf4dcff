/*
 * Holds the fields of one click event. Both constructors pass the same fixed name, true and null
 * to the superclass.
 */
package app.stats.core;

import java.util.ArrayList;

public class ClickEvent extends LoginAuthListener {
    public int sequence;
      public int pageType;
      public int subtype;
      public int durationBucket;
      public ArrayList<String> eventTags;
    public ArrayList<String> paramNames;
    public ArrayList<String> paramValues;
    public boolean enabled;
    public String previousNode;
    public String previousPage;
    public String currentNode;
    public String currentPage;
    public String extra;

    /**
     * Leaves every field at its default: null, 0 or false.
     */
    public ClickEvent() {
        super("bav2b_click", true, null);
    }

    /**
     * Stores the argument lists by reference, so later changes the caller makes to them show in
     * this event; eventTags and enabled are not set.
     */
    public ClickEvent(String previousNode, String previousPage, String currentNode, String currentPage,
               String extra, int pageType, int subtype,
               int durationBucket, int sequence, ArrayList<String> paramNames,
               ArrayList<String> paramValues) {
        super("bav2b_click", true, null);

      this.previousNode=previousNode;
      this.previousPage=previousPage;
        this.currentNode = currentNode;
        this.currentPage = currentPage;
        this.extra = extra;
        this.paramNames = paramNames;
        this.paramValues = paramValues;
      this.pageType = pageType;
      this.subtype = subtype;
      this.durationBucket = durationBucket;
      this.sequence = sequence;
    }


}
