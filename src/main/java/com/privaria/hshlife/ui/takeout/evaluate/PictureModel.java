/*
 * Keeps a picture's local file path, which is passed to the base upload model and also kept here
 * for getImage and setImage.
 */
package com.privaria.hshlife.ui.takeout.evaluate;

import com.sdwfqin.widget.pictureupload.PictureUpModel;

public class PictureModel extends PictureUpModel {

    private String image;

    public PictureModel(String image) {
        super(image);
        this.image = image;
    }

    @Override
    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
