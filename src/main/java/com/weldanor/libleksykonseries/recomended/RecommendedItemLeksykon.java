/*
 * Builds one row of a recommended-apps list: a LinearLayout that inflates its own row layout into
 * itself and shows an icon, a name and a caption. The item's resource ids come from a
 * RecommendedItemData. Every constructor inflates the layout and caches the three child views
 * first, so setData and setTextColor can be called on any constructed row.
 */
package com.weldanor.libleksykonseries.recomended;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldanor.libleksykonseries.R;
import com.weldanor.utils.EditTextUtils;

public class RecommendedItemLeksykon extends LinearLayout {


    private ImageView icon;
    private TextView tvName;
    private TextView tvCaption;


    /**
     * Immutable holder of an icon drawable id, title and caption string ids, and a package id.
     * setData reads the ids through the fields directly, and only the package id has a getter.
     */
    public static class RecommendedItemData {
        private final int iconId;
        private final int titleId;
        private final int captionId;
        private final String packageId;

        public RecommendedItemData(int iconId, int titleId, int captionId, String packageId) {
            this.iconId = iconId;
            this.titleId = titleId;
            this.captionId = captionId;
            this.packageId = packageId;
        }

        public String getPackageId() {
            return packageId;
        }
    }

    public RecommendedItemLeksykon(Context context) {
        super(context);
        inflate(context);
    }

    public RecommendedItemLeksykon(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context);
    }

    public RecommendedItemLeksykon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context);
    }

    public void setTextColor(int textColor) {
        tvName.setTextColor(textColor);
        tvCaption.setTextColor(textColor);
    }

    /**
     * Inflates with this view as the root, so the layout's views become children of this row. It
     * then looks up the icon and the two text views and keeps them in the fields.
     */
    private void inflate(Context context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            inflater.inflate(R.layout.recommended_item_leksykon, this);
        }

        icon = findViewById(R.id.ivIcon);
        tvName = findViewById(R.id.tvNameApp);
        tvCaption = findViewById(R.id.tvCaption);
    }

    /**
     * Both string ids are resolved through the passed context. The caption string is handed to
     * EditTextUtils.setTextFormHtml, so any HTML markup in it is formatted, while the title is set
     * as plain text.
     */
    public void setData(Context context, RecommendedItemData data) {
        icon.setImageResource(data.iconId);
        tvName.setText(context.getString(data.titleId));
        EditTextUtils.setTextFormHtml(tvCaption, context.getString(data.captionId));
    }
}
