/*
 * Represents a game card by id, color name, number and shape, and turns those into Android
 * resources. getColorInt maps the color name to a color resource and falls back to black.
 * getImagePath looks up a drawable whose name is built from shape and number, and keeps the id
 * once a lookup finds one.
 */
package com.welmedex.HyperactivityPatient.model;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.welmedex.HyperactivityPatient.R;

public class WskxCard {
    private String cardId;
    private String color;
    private int num;
    private String shape;
    /**
     * 0 means not looked up yet; getIdentifier also returns 0 when no drawable matches, so a
     * missing image is searched for again on each call.
     */
    private int imageRes = 0;

    public WskxCard(String cardId, String color, int num, String shape) {
        this.cardId = cardId;
        this.color = color;
        this.num = num;
        this.shape = shape;
    }

    public WskxCard() {
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public int getColorInt(Context context) {
        // color must be non-null, since a switch on a null String throws NullPointerException, as
        // with the empty constructor before setColor.
        switch (color) {
            case "blue":
                return ContextCompat.getColor(context, R.color.game_card_blue);
            case "red":
                return ContextCompat.getColor(context, R.color.game_card_red);
            case "green":
                return ContextCompat.getColor(context, R.color.game_card_green);
            case "yellow":
                return ContextCompat.getColor(context, R.color.game_card_yello);
            // The match is exact and case-sensitive, so "Blue" or any unknown name gives
            // Color.BLACK.
            default:
                return Color.BLACK;
        }
    }

    public int getImagePath(Context context) {
        if (imageRes == 0) {
            // Resolves the drawable by name at runtime in this app's package; for example, shape
            // "circle" and num 3 look up "ic_circle_3".
            imageRes = context.getResources().getIdentifier(getDrawableName(), "drawable", context.getPackageName());
        }
        // Once the cached id is nonzero it is returned even if shape or num change later, because
        // the setters leave imageRes untouched.
        return imageRes;
    }

    private String getDrawableName() {
        // num is appended as plain decimal with no padding, so 10 gives "_10".
        return "ic_" + getShape() + "_" + getNum();
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getShape() {
        return shape;
    }

    public void setShape(String shape) {
        this.shape = shape;
    }

    @Override
    public String toString() {
        return "WskxCard{" +
                "cardId='" + cardId + '\'' +
                ", color='" + color + '\'' +
                ", num=" + num +
                ", shape='" + shape + '\'' +
                '}';
    }
}
