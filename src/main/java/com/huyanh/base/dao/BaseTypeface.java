package com.huyanh.base.dao;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.Map;

import app.core.BaseApplication;
import helper.BaseSettings;

/**
 * The app's font families and their weights. A family's faces are read from the assets at
 * fonts/&lt;STYLE name&gt;/&lt;Weight&gt;.ttf (for example fonts/Open_Sans/Medium.ttf) and kept until
 * reset(). A missing file falls back to the family's regular face in that style, and with no
 * regular face either to the system default.
 */
public class BaseTypeface {

    /**
     * The font families. The ordinal is stored in settings (the lock-screen header font), so new
     * families go at the end.
     */
    public enum STYLE {
        /**
         * Each constant's name is also its asset folder and the value stored as the current font,
         * so renaming one breaks both.
         */
        Roboto,
        Open_Sans,
        Barlow_Condensed,
        Changa,
        IBM_Plex_Mono,
        Crimson_Pro,
        Fira_Code,
        Museo_Moderno;

        /**
         * Faces per weight, filled lazily by get and emptied by clear, both under this constant's
         * lock.
         */
        private final Map<Weight, Typeface> faces = new EnumMap<>(Weight.class);

        /** The family's name as shown to the user, e.g. "Open Sans". */
        public String getRealName() {
            return name().replace('_', ' ');
        }

        public Typeface getRegular() {
            return get(Weight.Regular);
        }

        public Typeface getMedium() {
            return get(Weight.Medium);
        }

        public Typeface getThin() {
            return get(Weight.Thin);
        }

        public Typeface getBold() {
            return get(Weight.Bold);
        }

        public Typeface getItalic() {
            return get(Weight.Italic);
        }

        /**
         * Synchronized on the constant, so one family loads each weight once. A fallback is cached
         * too, so a missing file is tried only once until reset.
         */
        private synchronized Typeface get(Weight weight) {
            Typeface face = faces.get(weight);
            if (face == null) {
                face = load(weight);
                faces.put(weight, face);
            }
            return face;
        }

        private Typeface load(Weight weight) {
            Typeface face = fromAssets(weight);
            if (face != null) return face;
            // Regular never asks for itself, which would recurse. Other weights reuse the cached
            // regular face; the nested get re-enters the lock this thread already holds.
            Typeface regular = weight == Weight.Regular ? null : get(Weight.Regular);
            // The regular face takes the weight's style: Bold becomes the regular face with
            // Typeface.BOLD. Medium and Thin keep NORMAL and so look like Regular.
            if (regular != null && regular != Typeface.DEFAULT) {
                return Typeface.create(regular, weight.style);
            }
            return Typeface.create(Typeface.DEFAULT, weight.style);
        }

        /**
         * Any failure, such as a missing file, gives null and load falls back.
         */
        private Typeface fromAssets(Weight weight) {
            try {
                AssetManager assets = BaseApplication.getInstance().getAssets();
                return Typeface.createFromAsset(assets, "fonts/" + name() + "/" + weight.name() + ".ttf");
            } catch (Exception e) {
                return null;
            }
        }

        private synchronized void clear() {
            faces.clear();
        }
    }

    /**
     * style is applied only when a weight has no file of its own; only Bold and Italic change it.
     */
    private enum Weight {
        Regular(Typeface.NORMAL),
        Medium(Typeface.NORMAL),
        Thin(Typeface.NORMAL),
        Bold(Typeface.BOLD),
        Italic(Typeface.ITALIC);

        final int style;

        Weight(int style) {
            this.style = style;
        }
    }

    /** Every family, in the order the font settings list them. */
    public static ArrayList<STYLE> getAlls() {
        // A new list each call, so callers may change it.
        return new ArrayList<>(Arrays.asList(STYLE.values()));
    }

    /** The family the user chose in the font settings, Roboto when none or an unknown one is set. */
    private static STYLE current() {
        try {
            return STYLE.valueOf(BaseSettings.getInstance().getCurrentFont());
        } catch (Exception e) {
            return STYLE.Roboto;
        }
    }

    public static Typeface getRegular() {
        return current().getRegular();
    }

    public static Typeface getMedium() {
        return current().getMedium();
    }

    public static Typeface getThin() {
        return current().getThin();
    }

    public static Typeface getBold() {
        return current().getBold();
    }

    public static Typeface getItalic() {
        return current().getItalic();
    }

    /** Drops every loaded face, so the next use loads the chosen family's files again. */
    public static void reset() {
        // Each clear takes its family's lock, so a load under way on another thread finishes
        // before that family is emptied.
        for (STYLE style : STYLE.values()) {
            style.clear();
        }
    }
}
