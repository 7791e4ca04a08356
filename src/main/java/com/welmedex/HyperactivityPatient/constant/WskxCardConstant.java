/*
 * Builds a fresh card list on each call: 2 decks × 4 shapes × 4 colours × 4 counts gives 128
 * cards. Each id is colour letter, count, shape letter, then deck number, so "r3s2" is red, 3,
 * star, second deck.
 */
package com.welmedex.HyperactivityPatient.constant;

import com.welmedex.HyperactivityPatient.model.WskxCard;

import java.util.ArrayList;
import java.util.List;

public class WskxCardConstant {
    public static List<WskxCard> getResponseCards() {
        String[] type={"b","g","r","y"};
        String[] step={"t","c","s","p"};
        List<WskxCard> cards = new ArrayList<>();
        // two full decks, each ordered by shape, then colour, then count
        for (int j = 0; j < 2; j++) {
            for (int i = 0; i < step.length; i++) {
                // Any letter other than t, c or s maps to "point"; the same fallback turns any
                // colour letter other than b, g or r into "yellow".
                String to=step[i].equals("t")?"triangle":step[i].equals("c")?"cross":step[i].equals("s")?"star":"point";
                for (int k = 0; k < type.length; k++) {
                    String co=type[k].equals("b")?"blue":type[k].equals("g")?"green":type[k].equals("r")?"red":"yellow";
                    cards.add(new WskxCard(type[k]+"1"+step[i]+(j+1),co,1,to));
                    cards.add(new WskxCard(type[k]+"2"+step[i]+(j+1),co,2,to));
                    cards.add(new WskxCard(type[k]+"3"+step[i]+(j+1),co,3,to));
                    cards.add(new WskxCard(type[k]+"4"+step[i]+(j+1),co,4,to));
                }
            }
        }
        // A new ArrayList is returned every time, so callers can shuffle or trim it without
        // affecting other callers.
        return cards;
    }

}
