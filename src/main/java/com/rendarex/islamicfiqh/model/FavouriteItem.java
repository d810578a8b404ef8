/*
 * Pairs a liked entry, held as a generic string-keyed LinkedTreeMap of untyped values, with a type
 * string. The constructor takes the type first, the reverse of the field order.
 */
package com.rendarex.islamicfiqh.model;

import com.google.gson.internal.LinkedTreeMap;

public class FavouriteItem {

    LinkedTreeMap<String , Object> liked_item;
    String liked_type;

    public FavouriteItem(String liked_type, LinkedTreeMap<String , Object> liked_item) {
        this.liked_item = liked_item;
        this.liked_type = liked_type;
    }

    public LinkedTreeMap<String, Object> getLiked_item() {
        return liked_item;
    }

    public void setLiked_item(LinkedTreeMap<String, Object> liked_item) {
        this.liked_item = liked_item;
    }

    public String getLiked_type() {
        return liked_type;
    }

    public void setLiked_type(String liked_type) {
        this.liked_type = liked_type;
    }
}
