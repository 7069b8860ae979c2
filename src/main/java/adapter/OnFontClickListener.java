package adapter;

import com.huyanh.base.dao.BaseTypeface;

/**
 * Fired with the font style of the tapped row.
 */
public interface OnFontClickListener {
    /**
     * Only the style of the tapped row is passed, not a loaded font.
     */
    void onFontClick(BaseTypeface.STYLE style);
}
