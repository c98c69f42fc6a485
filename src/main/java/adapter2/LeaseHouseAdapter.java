/*
 * Feeds a ListView of rental or sale listings, filling a cached row holder with title, publish
 * date, price, house type, building type, area, orientation and a Picasso image. setHouses
 * replaces the list and addHouses appends to it, and each then refreshes. getView reads the item
 * at the position and hides optional fields that are empty. A row slides in only when its position
 * is beyond the furthest one reached so far, which is tracked in lastPosition; setHouses does not
 * reset that value.
 */
package adapter2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import thwy.cust.android.R;
import thwy.cust.android.bean.Lease.LeaseHouseInfoBean;
import thwy.cust.android.utils.StringUtils;
import thwy.cust.android.view.font.CustomNormalTextView;

public class LeaseHouseAdapter extends BaseAdapter{

    private Context context;
    private List<LeaseHouseInfoBean> houses;
    /**
     * Highest position animated so far. Starting at 2 means rows 0 to 2 never animate on their
     * first display.
     */
    private int lastPosition = 2;

    static final class LeaseHouseHolder{
        CustomNormalTextView titleView;  //房源标题
        CustomNormalTextView amountView;//租金
        CustomNormalTextView timeView;//时间
        AppCompatImageView imageView; //图片
        CustomNormalTextView houseTypeView; //厅室类型
        CustomNormalTextView buildingTypeView; //建筑类型
        CustomNormalTextView buildAreaView;//建筑面积
        CustomNormalTextView orientationView; //朝向
    }

    public LeaseHouseAdapter(Context context) {
        this.context = context;
        this.houses = new ArrayList<>();
    }

    /**
     * Stores the given list as it is, so houses can be null here. getCount and getHouse guard that
     * case.
     */
    public LeaseHouseAdapter(Context context, List<LeaseHouseInfoBean> houseInfos){
        this.context = context;
        this.houses = houseInfos;
    }

    @Override
    public int getCount() {
        if (houses == null) {
            return 0;
        }
        return houses.size();
    }

    @Override
    public Object getItem(int position) {
        return getHouse(position);
    }

    /**
     * Returns null when no list is held. A position outside the list still throws from List.get.
     */
    public LeaseHouseInfoBean getHouse(int position) {
        if (houses == null) {
            return null;
        }
        return houses.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0.
        return 0;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        LeaseHouseHolder leaseHouseHolder;
        if (convertView == null) {
            leaseHouseHolder = new LeaseHouseHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_lease, null);
            leaseHouseHolder.imageView = (AppCompatImageView) convertView.findViewById(R.id.iv_image);
            leaseHouseHolder.amountView = (CustomNormalTextView) convertView.findViewById(R.id.tv_amount);
            leaseHouseHolder.timeView = (CustomNormalTextView) convertView.findViewById(R.id.tv_time);
            leaseHouseHolder.titleView = (CustomNormalTextView) convertView.findViewById(com.xys.libzxing.R.id.tv_title);
            leaseHouseHolder.houseTypeView = (CustomNormalTextView) convertView.findViewById(R.id.tv_house_type);
            leaseHouseHolder.buildAreaView = (CustomNormalTextView) convertView.findViewById(R.id.tv_build_area);
            leaseHouseHolder.buildingTypeView = (CustomNormalTextView) convertView.findViewById(R.id.tv_build_type);
            leaseHouseHolder.orientationView = (CustomNormalTextView) convertView.findViewById(R.id.tv_orientation);
            convertView.setTag(leaseHouseHolder);
        } else {
            leaseHouseHolder = (LeaseHouseHolder) convertView.getTag();
        }

        // Each field below is either set or hidden on every bind, so a recycled row keeps nothing
        // from its previous item. A null item leaves the row unchanged.
        LeaseHouseInfoBean houseInfoBean = houses.get(i);
        if (houseInfoBean!=null){
            leaseHouseHolder.titleView.setText(StringUtils.isEmpty(houseInfoBean.getTitle()) ? "" : houseInfoBean.getTitle());
            leaseHouseHolder.timeView.setText(StringUtils.isEmpty(houseInfoBean.getPubDate()) ? "" : houseInfoBean.getPubDate());
            // Listings whose business type equals 租售 show the rent as a monthly price; all others
            // show the total amount.
            if (houseInfoBean.getBussType().equals("租售")) {
                // An empty price, or one containing 面议, is shown as it is with no unit. Otherwise
                // a rent of 3000 shows 3000元/月, and in the other branch an amount of 80 shows 80元.
                if (StringUtils.isEmpty(houseInfoBean.getRent())||houseInfoBean.getRent().contains("面议")) {
                    leaseHouseHolder.amountView.setText(StringUtils.isEmpty(houseInfoBean.getRent()) ? "" : houseInfoBean.getRent());
                } else {
                    leaseHouseHolder.amountView.setText(houseInfoBean.getRent() + "元/月");
                }
            } else {
                if (StringUtils.isEmpty(houseInfoBean.getAmount())||houseInfoBean.getAmount().contains("面议")) {
                    leaseHouseHolder.amountView.setText(StringUtils.isEmpty(houseInfoBean.getAmount()) ? "" : houseInfoBean.getAmount());
                } else {
                    leaseHouseHolder.amountView.setText(houseInfoBean.getAmount() + "元");
                }
            }
            // Empty optional fields are set to GONE, and non-empty ones are made VISIBLE again,
            // because a recycled row may have hidden them.
            if (StringUtils.isEmpty(houseInfoBean.getHouseType())) {
                leaseHouseHolder.houseTypeView.setVisibility(View.GONE);
            } else {
                leaseHouseHolder.houseTypeView.setVisibility(View.VISIBLE);
                leaseHouseHolder.houseTypeView.setText(houseInfoBean.getHouseType());
            }
            if (StringUtils.isEmpty(houseInfoBean.getBuildingType())) {
                leaseHouseHolder.buildingTypeView.setVisibility(View.GONE);
            } else {
                leaseHouseHolder.buildingTypeView.setVisibility(View.VISIBLE);
                leaseHouseHolder.buildingTypeView.setText(houseInfoBean.getBuildingType());
            }
            // A zero or negative area hides the view; an area of 89.5 shows 89.5㎡.
            if (0.0F >= houseInfoBean.getBuildArea()) {
                leaseHouseHolder.buildAreaView.setVisibility(View.GONE);
            } else {
                leaseHouseHolder.buildAreaView.setVisibility(View.VISIBLE);
                leaseHouseHolder.buildAreaView.setText(houseInfoBean.getBuildArea() + "㎡");
            }
            if (StringUtils.isEmpty(houseInfoBean.getOrientation())) {
                leaseHouseHolder.orientationView.setVisibility(View.GONE);
            } else {
                leaseHouseHolder.orientationView.setVisibility(View.VISIBLE);
                leaseHouseHolder.orientationView.setText(houseInfoBean.getOrientation());
            }


            String leaseImage =houseInfoBean.getImg();
            // Listing images are downscaled to 160x120. Without an image the default picture is
            // loaded through Picasso, which also replaces any pending request for the recycled
            // image view.
            if (!StringUtils.isEmpty(leaseImage)) {
                Picasso.with(context)
                    .load(leaseImage)
                    .placeholder(R.mipmap.ic_default_adimage)
                    .resize(160,120)
                    .into(leaseHouseHolder.imageView);
            } else {
                Picasso.with(context)
                    .load(R.mipmap.ic_default_adimage)
                    .into(leaseHouseHolder.imageView);
            }

        }

        // Only a position beyond the furthest one seen starts the animation and moves the mark, so
        // scrolling back up or rebinding visible rows never replays it.
        if (i>lastPosition){
            Animation show = AnimationUtils.loadAnimation(context,i>lastPosition ? R.anim.up_from_bottom : R.anim.down_from_top);
            convertView.startAnimation(show);
            lastPosition = i;
        }

        return convertView;
    }

    public void setHouses(List<LeaseHouseInfoBean> houseInfos){
        // A null list becomes empty. lastPosition keeps its value, so after a replace the rows up
        // to the old furthest position do not animate.
        this.houses = houseInfos==null?new ArrayList<LeaseHouseInfoBean>():houseInfos;
        notifyDataSetChanged();
    }

    public void addHouses(List<LeaseHouseInfoBean> newHouses){
        final List<LeaseHouseInfoBean> dataList = newHouses==null?new ArrayList<LeaseHouseInfoBean>():newHouses;
        // Creates the list when the two-argument constructor was given null, so the append works.
        if (houses == null) {
            houses = new ArrayList<>();
        }
        houses.addAll(dataList);
        notifyDataSetChanged();
    }

}
