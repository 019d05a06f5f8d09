/*
 * Builds the classic hair-style screen from a result map: the category spinner from "catelist" and
 * the style grid from "hlist". When a login token is present, it also builds the list of styles
 * the user has collected from "coll". paramsMap maps each spinner position, written as a string,
 * to its category name.
 */
package com.bribetix.windows.activity;

import android.widget.ArrayAdapter;

import com.bribetix.windows.adapter.HairStyleAdapter;
import com.bribetix.windows.domain.Category;
import com.bribetix.windows.domain.Hair_Style;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class ClassicHairStyleCallback implements ResultCallback {

    final Classic_hairStyle_Activity activity;
    
    ClassicHairStyleCallback(Classic_hairStyle_Activity activity) {
        
        this.activity = activity;
    }
    
    @Override
    public final void onResult(Object obj) {

        Map<String, Object> result = (Map<String, Object>) obj;
        List<Category> cateList = (List<Category>) result.get("catelist");
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item);

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        activity.spinner.setAdapter(adapter);
        activity.paramsMap = new HashMap<String, String>();

        // 用户选择过滤类型
        for (int i = 0; i < (cateList.size()); i++) {

            adapter.add(cateList.get(i).getName());
            // Keys are positions as strings in adapter order; for example, the third category is
            // stored under "2".
            activity.paramsMap.put(i + "", cateList.get(i).getName());
        }

        // allStyles is kept on the activity for the grid and for the collection pass below.
        activity.allStyles = (List<Hair_Style>) result.get("hlist");
        activity.adapter = new HairStyleAdapter(activity, activity.allStyles, activity.styleGrid, activity.screenWidth, activity.screenHeight);

        activity.styleGrid .setAdapter(activity.adapter);

        // vhlist is rebuilt only with a login token. Otherwise it keeps its earlier value.
        if (activity.loginToken != null) {

            String colls = (String) result.get("coll");
            activity.vhlist = new ArrayList<Hair_Style>();

            // 在经典发型中标示哪些是用户已收藏的
            if (activity.allStyles != null) {

                for (int i = 0; i < (activity.allStyles.size()); i++) {
                    
                    // Collection is tested by a substring match of each style id in the coll
                    // string, so coll must be non-null whenever a token is present.
                    if (colls.contains(activity.allStyles.get(i).getId())) {
                        
                        activity.vhlist.add(activity.allStyles.get(i));
                    }
                }
            }
        }
    }
}
