/*
 * Holds the main page's display state in one shared object. A current index selects one entry from
 * six parallel arrays of icons, titles, colors, scan texts and action texts, so callers call
 * setIndex and then read the matching entries through the getters. A separate set records which of
 * items 0 to 5 are still shown: dismiss removes items and marks the state dirty, and
 * resetDismissed refills it with all six.
 */
package com.ui.state;

import android.util.Log;

import com.superability.clean.expert.R;

import java.util.HashSet;
import java.util.Set;

/**
 * 主页状态贮存
 */
public final class MainPageState {
    /**
     * Created lazily by getInstance and public, so other code can also read or replace it
     * directly.
     */
    public static MainPageState instance;

    /**
     * index
     */
    public int index = 0;
    /**
     * 主页中管理标题是否显示
     */
    public Set<Integer> shownItems = new HashSet<>();

    /**
     * 图标资源id
     */
    public final int[] iconIds = new int[] {
            R.drawable.fy,
            R.drawable.fx,
            R.drawable.fy,
            R.drawable.fx,
            R.drawable.fy,
            R.drawable.fw
    };

    /**
     * 替换图标资源id
     */
    public int[] alternateIconIds = new int[] {
            R.drawable.j0,
            R.drawable.iz,
            R.drawable.j0,
            R.drawable.iz,
            R.drawable.j0,
            R.drawable.iu
    };

    /**
     * 标题列表
     */
    public final String[] titles = new String[] {
            "微信垃圾详情 >",
            "内存占用过多 >",
            "发现大量垃圾 >",
            "可释放空间 >",
            "当前CPU温度过高 >",
            "手机非常干净 "
    };

    /**
     * 标题颜色
     */
    public String[] colors = new String[] {
            "#FFFFFF",
            "#FFFFFF",
            "#FFFFFF",
            "#FFFFFF",
            "#FFFFFF",
            "#FFFFFF"
    };

    /**
     * 扫描中图标资源id
     */
    public int[] scanIconIds = new int[] {
            R.drawable.fc,
            R.drawable.fb,
            R.drawable.fc,
            R.drawable.fb,
            R.drawable.fc,
            R.drawable.f9
    };

    /**
     * 扫描中文本
     */
    public String[] scanTexts = new String[] {
            "微信垃圾扫描中",
            "内存检测中",
            "垃圾扫描中",
            "手机空间扫描中",
            "正在扫描CPU",
            "重新扫描垃圾"
    };

    /**
     * 操作文本
     */
    public String[] actionTexts = new String[] {
            "点击清理微信垃圾",
            "点击加速手机",
            "立即清理",
            "深度清理",
            "点击降温",
            "重新扫描垃圾"
    };

    /**
     * 操作按钮图标资源id
     */
    public int[] actionIconIds = new int[] {
            R.drawable.et,
            R.drawable.ev,
            R.drawable.et,
            R.drawable.ev,
            R.drawable.et,
            R.drawable.er
    };

    /**
     * 替换的操作按钮图标资源id
     */
    public int[] alternateActionIconIds = new int[] {
            R.drawable.es,
            R.drawable.eu,
            R.drawable.es,
            R.drawable.eu,
            R.drawable.es,
            R.drawable.er
    };


    // =========== 设置状态==========
    /**
     * 状态是否改变(其实是设置是否改变)
     */
    public boolean dirty = false;


    /**
     * Double-checked locking: the outer test skips the lock once the instance exists, and the
     * inner test stops a thread that waited on the lock from constructing a second one.
     */
    public static MainPageState getInstance() {
        if (instance == null) {
            synchronized (MainPageState.class) {
                if (instance == null) {
                    instance = new MainPageState();
                }
            }
        }

        return instance;
    }

    /**
     * 获取替换的操作按钮图标资源id
     */
    public int getAlternateActionIcon() {
        // Each getter reads its six-entry array at the current index, so an index outside 0 to 5
        // throws ArrayIndexOutOfBoundsException; for example setIndex(6) followed by this call
        // throws.
        return alternateActionIconIds[index];
    }

    /**
     * 设置index
     *
     * @param index index
     */
    public void setIndex(int index) {
        // Stored without a range check; a bad value only fails later, when a getter reads an
        // array.
        this.index = index;
    }

    /**
     * 获取操作按钮图标资源id
     */
    public int getActionIcon() {
        // Entries at the same position belong together: at index 5 both this and
        // getAlternateActionIcon return R.drawable.er, and getScanText and getActionText return
        // the same text.
        return actionIconIds[index];
    }

    /**
     * 获取扫描中文本
     */
    public String getScanText() {
        return scanTexts[index];
    }

    /**
     * 获取扫描中图标资源id
     */
    public int getScanIcon() {
        return scanIconIds[index];
    }

    /**
     * 获取图标资源id
     */
    public int getIcon() {
        return iconIds[index];
    }

    /**
     * 获取替换图标资源id
     */
    public int getAlternateIcon() {
        return alternateIconIds[index];
    }

    /**
     * 获取标题
     */
    public String getTitle() {
        return titles[index];
    }

    /**
     * 获取状态颜色
     */
    public String getColor() {
        // All six colors hold the same value, so any valid index yields the same string.
        return colors[index];
    }

    /**
     * 获取index
     */
    public int getIndex() {
        return index;
    }

    /**
     * 重置设置的项目(重置为显示)
     */
    public void resetDismissed() {
        // Recreates the set if it was nulled, and clears it before adding, so the result is
        // exactly {0, 1, 2, 3, 4, 5} whatever it held before.
        if (shownItems == null)
            shownItems = new HashSet<>();
        shownItems.clear();
        shownItems.add(0);
        shownItems.add(1);
        shownItems.add(2);
        shownItems.add(3);
        shownItems.add(4);
        shownItems.add(5);

        // Logs the refilled set at debug level.
        Log.d("主页状态码", " = " + shownItems.toString());
    }

    /**
     * 是否设置改变
     */
    public boolean isDirty() {
        // Only dismiss sets this flag, and nothing in this class clears it, not even
        // resetDismissed.
        return dirty;
    }

    /**
     * 设置某一项为dismiss
     *
     * @param itemIndex 项目索引值
     */
    public void dismiss(int itemIndex) {
        //第5项始终保留
        if (shownItems.contains(itemIndex) && itemIndex != 5) {
            // Set has only remove(Object), so the int is boxed and removed as a value; the same
            // call on a List would instead remove by position.
            shownItems.remove(itemIndex);
            // Dirty is set only when an item was actually removed; dismissing item 5, an absent
            // item, or the same item twice leaves it unchanged.
            dirty = true;
        }
    }

    public String getActionText() {
        // Subject to the same 0 to 5 index range as the other getters.
        return actionTexts[index];
    }
}
