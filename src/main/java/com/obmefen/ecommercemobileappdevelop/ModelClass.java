package com.obmefen.ecommercemobileappdevelop;

/**
 * One category, subcategory or product as the lists show it: its id, name and picture address.
 * Gson fills it from the registration answer by the field names cid and name.
 */
public class ModelClass {

    int cid;
    String name;
    String image;

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
