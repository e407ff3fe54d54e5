package com.account.sell.sellaccount.bean;

/**
 * An entry of a letter-indexed list; sortLetters is its index letter ("@" sorts first, "#"
 * last), as {@link unnamed.SortModelComparator} orders them.
 */
public class SortModel {
    public String sortLetters;

    public String getSortLetters() {
        return sortLetters;
    }
}
