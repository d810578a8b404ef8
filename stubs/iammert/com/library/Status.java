// Stand-in for iammert's StatusView library (not served): the statuses the app sets.
package iammert.com.library;

public enum Status {
    COMPLETE, ERROR
}
