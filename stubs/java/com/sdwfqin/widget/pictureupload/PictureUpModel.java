/* Small working version of sdwfqin's PictureUpModel for this build: one picture of a PictureUploadView, known by
   its image path or url (subclasses may keep more). */
package com.sdwfqin.widget.pictureupload;

public class PictureUpModel {

    private String image;

    public PictureUpModel(String image) {
        this.image = image;
    }

    public String getImage() {
        return image;
    }
}
