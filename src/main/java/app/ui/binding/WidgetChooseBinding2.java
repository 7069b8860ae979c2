/*
 * Binds the views of the activity_widget_choose layout to typed public fields. inflate creates the
 * layout and forwards its root to bind. bind resolves each child by id in a fixed nested order and
 * calls the private constructor only once every lookup is non-null, so each field of a returned
 * instance is set. A missing view stops the chain and is reported by its resource name. The root
 * must be a RelativeLayout and is held twice, as rootLayout and rootView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.huyanh.base.adsnew.Banner;
import com.huyanh.base.view.EditTextExt;
import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;
import com.rd.PageIndicatorView;

import androidx.viewbinding.ViewBindings;

public final class WidgetChooseBinding2 {
    /**
     * Returned by getRootLayout. bind passes the cast root here and again as rootView, so the two
     * fields hold the same object.
     */
    private final RelativeLayout rootLayout;

    /**
     * Bound from apply_header_touch, the first id checked. It is typed as a plain View, so no cast
     * is applied to it.
     */
    public final View applyHeaderTouch;

    public final ImageView applyIvClose;

    public final ImageView applyIvIcon;

    /**
     * Bound from the id apply_ll_tvApply.
     */
    public final LinearLayout llApply;

    /**
     * Bound from apply_rlAll.
     */
    public final RelativeLayout rlApplyAll;

    public final RelativeLayout rlApplyContent;

    public final RelativeLayout rlApplyHeader;

    public final TextViewExt tvApplyLabel;

    /**
     * Bound from banner, which is checked after the apply_ ids and before etSearch.
     */
    public final Banner banner;

    public final EditTextExt etSearch;

    /**
     * Bound from header_touch, an id separate from apply_header_touch, and also kept as a plain
     * View.
     */
    public final View headerTouch;

    public final ImageView ivSearch;

    /**
     * Bound from pagerIndicatorApply.
     */
    public final PageIndicatorView pagerIndicator;

    /**
     * Bound from the id pb.
     */
    public final ProgressBar progressBar;

    public final RecyclerView rcView;

    public final RelativeLayout rlContent;

    public final RelativeLayout rlContentTmp;

    public final RelativeLayout rlSearch;

    /**
     * Bound from searchIvClose.
     */
    public final ImageView ivSearchClose;

    /**
     * Bound from search_tvCancel.
     */
    public final TextViewExt tvSearchCancel;

    /**
     * Bound from vpApply, the last id checked, so its absence is the last failure bind can report.
     */
    public final ViewPager vpApply;

    /**
     * Private so that instances come only from bind, which has checked every argument for null.
     * Parameters map to fields by name, except def, which fills applyHeaderTouch. The root arrives
     * twice: first as rootLayout and again as rootView in the seventeenth position.
     */
    private WidgetChooseBinding2(RelativeLayout rootLayout,
                                 View def, ImageView applyIvClose, ImageView applyIvIcon,
                                 LinearLayout llApply, RelativeLayout rlApplyAll,
                                 RelativeLayout rlApplyContent, RelativeLayout rlApplyHeader,
                                 TextViewExt tvApplyLabel, Banner banner, EditTextExt etSearch,
                                 View headerTouch, ImageView ivSearch,
                                 PageIndicatorView pagerIndicator, ProgressBar progressBar,
                                 RecyclerView rcView, RelativeLayout rootView,
                                 RelativeLayout rlContent, RelativeLayout rlContentTmp, RelativeLayout rlSearch,
                                 ImageView ivSearchClose, TextViewExt tvSearchCancel,
                                 ViewPager vpApply) {
        this.rootLayout = rootLayout;
        this.applyHeaderTouch = def;
        this.applyIvClose = applyIvClose;
        this.applyIvIcon = applyIvIcon;
        this.llApply = llApply;
        this.rlApplyAll = rlApplyAll;
        this.rlApplyContent = rlApplyContent;
        this.rlApplyHeader = rlApplyHeader;
        this.tvApplyLabel = tvApplyLabel;
        this.banner = banner;
        this.etSearch = etSearch;
        this.headerTouch = headerTouch;
        this.ivSearch = ivSearch;
        this.pagerIndicator = pagerIndicator;
        this.progressBar = progressBar;
        this.rcView = rcView;
        this.rootView = rootView;
        this.rlContent = rlContent;
        this.rlContentTmp = rlContentTmp;
        this.rlSearch = rlSearch;
        this.ivSearchClose = ivSearchClose;
        this.tvSearchCancel = tvSearchCancel;
        this.vpApply = vpApply;
    }

    public RelativeLayout getRootLayout() {
        return this.rootLayout;
    }

    /**
     * Declared after the constructor and getter but assigned in the constructor like the other
     * final fields. It holds the same root object as rootLayout.
     */
    public final RelativeLayout rootView;

    /**
     * Convenience overload that inflates with no parent and no attaching.
     */
    public static WidgetChooseBinding2 inflate(LayoutInflater paramLayoutInflater) {
        return inflate(paramLayoutInflater, null, false);
    }

    public static WidgetChooseBinding2 inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean) {
        // Passing false for attachToRoot makes inflate return the layout root itself, which bind
        // needs. The parent, if given, only supplies layout params until the view is added below.
        // paramViewGroup must be non-null whenever paramBoolean is true.
        View view = paramLayoutInflater.inflate(R.layout.activity_widget_choose, paramViewGroup, false);
        if (paramBoolean)
            paramViewGroup.addView(view);
        return bind(view);
    }

    /**
     * Expects an inflated activity_widget_choose root. Children are found with
     * ViewBindings.findChildViewById, which searches below the given view, while the root itself
     * is taken by a cast.
     */
    public static WidgetChooseBinding2 bind(View paramView) {
        int id;
        // Lookups are nested so each runs only after all earlier ones succeed. The else branches
        // record which id failed first, and the single throw at the end reports it.
        View view1 = ViewBindings.findChildViewById(paramView, R.id.apply_header_touch);
        if (view1 != null) {
            ImageView imageView1 = (ImageView)ViewBindings.findChildViewById(paramView, R.id.apply_ivClose);
            if (imageView1 != null) {
                ImageView imageView2 = (ImageView)ViewBindings.findChildViewById(paramView, R.id.apply_ivIcon);
                if (imageView2 != null) {
                    LinearLayout linearLayout = (LinearLayout)ViewBindings.findChildViewById(paramView, R.id.apply_ll_tvApply);
                    if (linearLayout != null) {
                        RelativeLayout relativeLayout1 = (RelativeLayout)ViewBindings.findChildViewById(paramView, R.id.apply_rlAll);
                        if (relativeLayout1 != null) {
                            RelativeLayout relativeLayout2 = (RelativeLayout)ViewBindings.findChildViewById(paramView, R.id.apply_rlContent);
                            if (relativeLayout2 != null) {
                                RelativeLayout relativeLayout3 = (RelativeLayout)ViewBindings.findChildViewById(paramView, R.id.apply_rlHeader);
                                if (relativeLayout3 != null) {
                                    // The local textViewExt holds apply_tvLabel; the later
                                    // textViewExt1 holds search_tvCancel, and the constructor call
                                    // depends on keeping them apart.
                                    TextViewExt textViewExt = (TextViewExt)ViewBindings.findChildViewById(paramView, R.id.apply_tvLabel);
                                    if (textViewExt != null) {
                                        Banner banner = (Banner)ViewBindings.findChildViewById(paramView, R.id.banner);
                                        if (banner != null) {
                                            EditTextExt editTextExt = (EditTextExt)ViewBindings.findChildViewById(paramView, R.id.etSearch);
                                            if (editTextExt != null) {
                                                View view2 = ViewBindings.findChildViewById(paramView, R.id.header_touch);
                                                if (view2 != null) {
                                                    // This imageView is ivSearch, distinct from
                                                    // imageView1 (apply_ivClose), imageView2
                                                    // (apply_ivIcon) and imageView3 (searchIvClose).
                                                    ImageView imageView = (ImageView)ViewBindings.findChildViewById(paramView, R.id.ivSearch);
                                                    if (imageView != null) {
                                                        PageIndicatorView pageIndicatorView = (PageIndicatorView)ViewBindings.findChildViewById(paramView, R.id.pagerIndicatorApply);
                                                        if (pageIndicatorView != null) {
                                                            ProgressBar progressBar = (ProgressBar)ViewBindings.findChildViewById(paramView, R.id.pb);
                                                            if (progressBar != null) {
                                                                RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(paramView, R.id.rcView);
                                                                if (recyclerView != null) {
                                                                    // The root cast runs once rcView is found. If the
                                                                    // root is not a RelativeLayout it throws
                                                                    // ClassCastException, but only when no earlier view
                                                                    // is missing.
                                                                    RelativeLayout relativeLayout4 = (RelativeLayout)paramView;
                                                                    RelativeLayout relativeLayout5 = (RelativeLayout)ViewBindings.findChildViewById(paramView, R.id.rlContent);
                                                                    if (relativeLayout5 != null) {
                                                                        RelativeLayout relativeLayout6 = (RelativeLayout)ViewBindings.findChildViewById(paramView, R.id.rlContentTmp);
                                                                        if (relativeLayout6 != null) {
                                                                            RelativeLayout relativeLayout7 = (RelativeLayout)ViewBindings.findChildViewById(paramView, R.id.rlSearch);
                                                                            if (relativeLayout7 != null) {
                                                                                ImageView imageView3 = (ImageView)ViewBindings.findChildViewById(paramView, R.id.searchIvClose);
                                                                                if (imageView3 != null) {
                                                                                    TextViewExt textViewExt1 = (TextViewExt)ViewBindings.findChildViewById(paramView, R.id.search_tvCancel);
                                                                                    if (textViewExt1 != null) {
                                                                                        ViewPager viewPager = (ViewPager)ViewBindings.findChildViewById(paramView, R.id.vpApply);
                                                                                        if (viewPager != null)
                                                                                            return new WidgetChooseBinding2((RelativeLayout)paramView, view1, imageView1, imageView2, linearLayout, relativeLayout1, relativeLayout2, relativeLayout3, textViewExt, banner, editTextExt, view2, imageView, pageIndicatorView, progressBar, recyclerView, relativeLayout4, relativeLayout5, relativeLayout6, relativeLayout7, imageView3, textViewExt1, viewPager);
                                                                                        id = R.id.vpApply;
                                                                                    } else {
                                                                                        id = R.id.search_tvCancel;
                                                                                    }
                                                                                } else {
                                                                                    id = R.id.searchIvClose;
                                                                                }
                                                                            } else {
                                                                                id = R.id.rlSearch;
                                                                            }
                                                                        } else {
                                                                            id = R.id.rlContentTmp;
                                                                        }
                                                                    } else {
                                                                        id = R.id.rlContent;
                                                                    }
                                                                } else {
                                                                    id = R.id.rcView;
                                                                }
                                                            } else {
                                                                id = R.id.pb;
                                                            }
                                                        } else {
                                                            id = R.id.pagerIndicatorApply;
                                                        }
                                                    } else {
                                                        id = R.id.ivSearch;
                                                    }
                                                } else {
                                                    id = R.id.header_touch;
                                                }
                                            } else {
                                                id = R.id.etSearch;
                                            }
                                        } else {
                                            id = R.id.banner;
                                        }
                                    } else {
                                        id = R.id.apply_tvLabel;
                                    }
                                } else {
                                    id = R.id.apply_rlHeader;
                                }
                            } else {
                                id = R.id.apply_rlContent;
                            }
                        } else {
                            id = R.id.apply_rlAll;
                        }
                    } else {
                        id = R.id.apply_ll_tvApply;
                    }
                } else {
                    id = R.id.apply_ivIcon;
                }
            } else {
                id = R.id.apply_ivClose;
            }
        } else {
            id = R.id.apply_header_touch;
        }
        // getResourceName formats the failing id as package:type/name. Example: if etSearch is the
        // first absent view in the order above, id is R.id.etSearch and the message ends with
        // ":id/etSearch".
        String str = paramView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }
}
