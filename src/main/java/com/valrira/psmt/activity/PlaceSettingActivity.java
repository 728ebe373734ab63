/*
 * Lets the user pick a province, then a city, then a district, and saves the district as the
 * profile area. One list view and adapter show currentItems, which is refilled from the server at
 * each level. The level field records which list is showing and decides what a tap does. Provinces
 * and cities are cached along with the tapped positions, so back can step up a level without
 * reloading. Only a district tap writes to the server, after which the page closes.
 */
package com.valrira.psmt.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.psmt.R;
import com.valrira.psmt.baseclass.BaseActivity;
import com.valrira.psmt.baseclass.BaseResponse;
import com.valrira.psmt.bean.AreaBean;
import com.valrira.psmt.bean.CityBean;
import com.valrira.psmt.bean.ProviceBean;
import com.valrira.psmt.callback.HttpCallback;
import com.valrira.psmt.view.TopBar;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import adapter.AreaAdapter;

import retrofit2.Call;

public class PlaceSettingActivity extends BaseActivity{

    @BindView(R.id.topbar) public TopBar topbar;
    @BindView(R.id.listview) public ListView listview;

    public AreaAdapter adapter;
    /**
     * Holds TYPE_PROVINCE, TYPE_CITY or TYPE_DISTRICT. It changes only when a load succeeds or
     * back steps up, so after a failed load the previous list and level stay in place.
     */
    public int level; //当前Area等级
    /**
     * The same list object the adapter was built with, so it is changed through clear and addAll
     * and then announced, never replaced.
     */
    public List<Region> currentItems; //当前数据源
    public List<Region> provinces, cities, districts;
    public final static int TYPE_PROVINCE = 0;  //省
    public final static int TYPE_CITY = 1;      //市
    public final static int TYPE_DISTRICT = 2;  //区

    /**
     * Positions of the last tapped province and city, indexing the cached provinces and cities
     * lists; back uses them to re-select and scroll to the earlier choice.
     */
    public int provincePosition = 0;  //选中的省
    public int cityPosition = 0;  //选中的市

    @Override
    public void initListeners() {
        topbar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes currentItems, the list the adapter shows.
                Region area = currentItems.get(position);
                adapter.setSelected(area.id);
                // The tap only starts a request; level and the list change in its success
                // callback, so until the response arrives a further tap is still handled at the
                // current level.
                if (level == TYPE_PROVINCE) {   //省
                    provincePosition = position;
                    loadCities(area.id);
                } else if (level == TYPE_CITY) {    //市
                    cityPosition = position;
                    loadDistricts(area.id);
                } else if (level == TYPE_DISTRICT) {    //区
                    updateArea(area.id);
                }

            }
        });
    }

    @Override
    public void initViews() {
        currentItems = new ArrayList<>();
        provinces = new ArrayList<>();
        cities = new ArrayList<>();
        districts = new ArrayList<>();
    }

    @Override
    public void initData() {
        level = TYPE_PROVINCE;
        adapter = new AreaAdapter(this, currentItems, -1);
        listview.setAdapter(adapter);
        loadProvinces();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_placesetting;
    }

    @Override
    public void onBackPressed() {
        // Steps up one level using the cached lists; at province level the normal back behaviour
        // leaves the activity. Example: at district level, back shows the cities again, selects
        // the id of cities.get(cityPosition) and scrolls to that row.
        if(level == TYPE_PROVINCE) {
            super.onBackPressed();
        } else if (level == TYPE_CITY) {
            level = TYPE_PROVINCE;
            currentItems.clear();
            currentItems.addAll(provinces);
            // Passes the same -1 the adapter was created with, before marking the earlier tapped
            // item by id.
            adapter.setChecked(-1);
            adapter.setSelected(provinces.get(provincePosition).id);
            listview.setSelection(provincePosition);
        }else if(level==TYPE_DISTRICT){
            level=TYPE_CITY;
            currentItems.clear();
            currentItems.addAll(cities);
            adapter.setChecked(-1);
            adapter.setSelected(cities.get(cityPosition).id);
            listview.setSelection(cityPosition);
        }
    }

    private void loadProvinces() {
        apiService.getProviceInfo().enqueue(new HttpCallback<BaseResponse<Map<String, ProviceBean>>>() {
            @Override
            public void onSuccess(Call<BaseResponse<Map<String, ProviceBean>>> call, BaseResponse<Map<String, ProviceBean>> response) {
                // Rows follow the entry-set order of the returned map and its keys are ignored.
                // Each id string must parse as an int, or parseInt throws NumberFormatException.
                Map<String, ProviceBean> data = response.getData();
                Set<Map.Entry<String, ProviceBean>> entrySet = data.entrySet();
                level = TYPE_PROVINCE;
                for (Map.Entry<String, ProviceBean> entry : entrySet) {
                    ProviceBean bean = entry.getValue();
                    Region area = new Region();
                    area.id = Integer.parseInt(bean.getId());
                    area.name = bean.getName();
                    // Appended to both lists without clearing them first; loadProvinces is called
                    // once, from initData.
                    provinces.add(area);
                    currentItems.add(area);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String msg) {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void loadCities(int provinceid) {
        apiService.getCityInfo(provinceid).enqueue(new HttpCallback<BaseResponse<Map<String, CityBean>>>() {
            @Override
            public void onSuccess(Call<BaseResponse<Map<String, CityBean>>> call, BaseResponse<Map<String, CityBean>> response) {
                Map<String, CityBean> data = response.getData();
                Set<Map.Entry<String, CityBean>> entrySet = data.entrySet();
                // Replaces the city cache and the shown list together, then scrolls to the top and
                // retitles the bar. The district loader below follows the same steps.
                level = TYPE_CITY;
                cities.clear();
                currentItems.clear();
                for (Map.Entry<String, CityBean> entry : entrySet) {
                    CityBean area = entry.getValue();
                    Region region = new Region();
                    region.id = Integer.parseInt(area.getId());
                    region.name = area.getName();
                    cities.add(region);
                    currentItems.add(region);
                }
                adapter.notifyDataSetChanged();
                listview.setSelection(0);
                topbar.setTitle("选择城市");
            }

            @Override
            public void onError(int code, String msg) {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void loadDistricts(int cityid){
        apiService.getDistrictInfo(cityid).enqueue(new HttpCallback<BaseResponse<Map<String, AreaBean>>>() {
            @Override
            public void onSuccess(Call<BaseResponse<Map<String, AreaBean>>> call, BaseResponse<Map<String, AreaBean>> response) {
                Map<String, AreaBean> data = response.getData();
                Set<Map.Entry<String, AreaBean>> entrySet = data.entrySet();
                level = TYPE_DISTRICT;
                districts.clear();
                currentItems.clear();
                for (Map.Entry<String, AreaBean> entry : entrySet) {
                    AreaBean area = entry.getValue();
                    Region region = new Region();
                    // These district ids are the values updateArea sends when a district is
                    // tapped.
                    region.id = Integer.parseInt(area.getId());
                    region.name = area.getName();
                    districts.add(region);
                    currentItems.add(region);
                }
                adapter.notifyDataSetChanged();
                listview.setSelection(0);
                topbar.setTitle("选择地区");
            }

            @Override
            public void onError(int code, String msg) {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void updateArea(int areaid){
        // Sends the id as a string along with the field name area_id. On success the page closes;
        // on error it stays on the district list so another district can be picked.
        apiService.postUpdateProfile(areaid+"","area_id").enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                Toast.makeText(PlaceSettingActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onError(int code, String msg) {
                Toast.makeText(PlaceSettingActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onResume() {
        MobclickAgent.onPageStart("地址设置修改页面");
        super.onResume();
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("地址设置修改页面");
        super.onPause();
    }

    /**
     * One row at any level: the numeric id sent to the server and the name shown. As an inner
     * class, each instance holds a reference to the activity.
     */
    public class Region {
        public int id;
        public String name;
    }
}
