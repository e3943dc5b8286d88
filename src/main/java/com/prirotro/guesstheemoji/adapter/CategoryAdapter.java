/*
 * Fills a category list with one row per entry of the category image array. Each row shows the
 * category's picture, its name, its progress as "solved/total LEVEL", and either "PLAY" or a coin
 * price. The constructor loads the image array and copies the stored coin total into
 * StartActivity's static field. getView then reads per-category progress and purchase flags from
 * SharedPreference on every bind, so rows show the latest saved values whenever the list redraws.
 * Rows reuse a ViewHolder kept in the view's tag, and text styling reads Utility.fonts, so
 * Utility.initializeFont must run before the first row is drawn.
 */
package com.prirotro.guesstheemoji.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirotro.guesstheemoji.R;
import com.prirotro.guesstheemoji.activity.StartActivity;
import com.prirotro.guesstheemoji.utility.SharedPreference;
import com.prirotro.guesstheemoji.utility.Utility;

public class CategoryAdapter extends BaseAdapter {

    /**
     * Created in getView only when a row has to be inflated.
     */
    LayoutInflater inflater;

    /**
     * Caches a row's child views so findViewById runs once per inflated row rather than on every
     * bind.
     */
    private class ViewHolder {
        ImageView categoryImage, imvPlay, imvCoin;
        TextView tvName, tvLabel, tvNeedCoin;
    }

    private Context mContext;
    /**
     * img lives as long as the adapter and sets the list length; labelSize is reloaded and
     * recycled inside each getView call.
     */
    TypedArray img, labelSize;
    /**
     * label holds the saved progress for the row being bound, and labelLength the number of
     * entries in that category's image array.
     */
    int label, labelLength;

    public CategoryAdapter(Context c) {
        mContext = c;
        img = mContext.getResources().obtainTypedArray(R.array.category);
        // Reads 0 when no coin total has been saved yet.
        StartActivity.totalCoin = SharedPreference.getIntValue(mContext,"TotalCoin");
    }

    public int getCount() {
        // The list length follows the category image array, so CategoryName and the per-category
        // image arrays must have an entry for every position.
        return img.length();
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {

            holder = new ViewHolder();

            inflater = LayoutInflater.from(mContext);
            convertView = inflater.inflate(R.layout.row_category, null);

            holder.categoryImage = convertView.findViewById(R.id.categoryImage);
            holder.tvName = convertView.findViewById(R.id.tvName);
            holder.tvLabel = convertView.findViewById(R.id.tvLabel);
            holder.imvPlay = convertView.findViewById(R.id.imvPlay);
            holder.imvCoin = convertView.findViewById(R.id.imvCoin);
            holder.tvNeedCoin = convertView.findViewById(R.id.tvNeedCoin);

            convertView.setTag(holder);

        } else {
            // A recycled row already carries its holder, so only the content below is rebound.
            holder = (ViewHolder) convertView.getTag();
        }

        holder.categoryImage.setImageResource(img.getResourceId(position, 0));
        holder.tvName.setText("" + mContext.getResources().getStringArray(R.array.CategoryName)[position]);
        holder.tvName.setTypeface(Utility.fonts[0]);
        holder.tvName.setTextColor(Color.parseColor("#ffffff"));

        holder.tvNeedCoin.setTypeface(Utility.fonts[0]);
        holder.tvNeedCoin.setTextColor(Color.parseColor("#ffffff"));


        // Position 0 always shows PLAY. Positions 1 to 4 check a purchase flag, which reads false
        // until set, so an unbought category shows the coin icon and its price from StartActivity,
        // for example crossSecondLevel for position 1.
        if (position == 0) {
            labelSize = mContext.getResources().obtainTypedArray(R.array.categoryOneImage);
            label = SharedPreference.getIntValue(mContext,"CategoryLabelOne");

            holder.tvNeedCoin.setText("PLAY");
            holder.imvCoin.setVisibility(View.GONE);


        } else if (position == 1) {
            labelSize = mContext.getResources().obtainTypedArray(R.array.categoryTwoImage);
            label = SharedPreference.getIntValue(mContext,"CategoryLabelTwo");

            if(!SharedPreference.getBooleanValue(mContext,SharedPreference.purchaseCategoryTwo))
            {
                holder.imvCoin.setVisibility(View.VISIBLE);
                holder.tvNeedCoin.setText("" + StartActivity.crossSecondLevel);
            } else
            {
                holder.tvNeedCoin.setText("PLAY");
                holder.imvCoin.setVisibility(View.GONE);
            }

        } else if (position == 2) {
            labelSize = mContext.getResources().obtainTypedArray(R.array.categoryThreeImage);
            label =SharedPreference.getIntValue(mContext,"CategoryLabelThree");

            if(!SharedPreference.getBooleanValue(mContext,SharedPreference.purchaseCategoryThree))
            {
                holder.imvCoin.setVisibility(View.VISIBLE);
                holder.tvNeedCoin.setText("" + StartActivity.crossThirdLevel);
            } else
            {
                holder.tvNeedCoin.setText("PLAY");
                holder.imvCoin.setVisibility(View.GONE);
            }

        } else if (position == 3) {
            labelSize = mContext.getResources().obtainTypedArray(R.array.categoryFourImage);
            label = SharedPreference.getIntValue(mContext,"CategoryLabelFour");

            if(!SharedPreference.getBooleanValue(mContext,SharedPreference.purchaseCategoryFour))
            {
                holder.imvCoin.setVisibility(View.VISIBLE);
                holder.tvNeedCoin.setText("" + StartActivity.crossFourthLevel);
            } else
            {
                holder.tvNeedCoin.setText("PLAY");
                holder.imvCoin.setVisibility(View.GONE);
            }

        } else if (position == 4) {
            labelSize = mContext.getResources().obtainTypedArray(R.array.categoryFiveImage);
            label = SharedPreference.getIntValue(mContext,"CategoryLabelFive");

            if(!SharedPreference.getBooleanValue(mContext,SharedPreference.purchaseCategoryFive))
            {
                holder.imvCoin.setVisibility(View.VISIBLE);
                holder.tvNeedCoin.setText("" + StartActivity.crossFiveththLevel);
            } else
            {
                holder.tvNeedCoin.setText("PLAY");
                holder.imvCoin.setVisibility(View.GONE);
            }

        }

        // The length is read before recycle because a TypedArray must not be used after it is
        // recycled.
        labelLength = labelSize.length();
        labelSize.recycle();
        // With 3 saved for the category and 20 entries in its image array, the label reads "3/20
        // LEVEL".
        holder.tvLabel.setText(label + "/" + labelLength + "  LEVEL");

        holder.tvLabel.setTypeface(Utility.fonts[0]);
        holder.tvLabel.setTextColor(Color.parseColor("#ffffff"));

        holder.tvNeedCoin.setTypeface(Utility.fonts[0]);
        holder.tvNeedCoin.setTextColor(Color.parseColor("#ffffff"));

        return convertView;
    }
}
