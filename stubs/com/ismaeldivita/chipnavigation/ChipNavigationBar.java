// Stand-in for com.ismaeldivita.chipnavigation.ChipNavigationBar (the chip navigation bar library is not served):
// a row showing the items of a menu resource (setMenuResource, or app:cnb_menuResource in the layout) as
// icon-and-title buttons; each button has its item's id, the selected one is marked (selected state, full alpha),
// and a tap or setItemSelected reports the newly selected item's id to the listener.
package com.ismaeldivita.chipnavigation;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.xmlpull.v1.XmlPullParser;

public class ChipNavigationBar extends LinearLayout {
  private static final String ANDROID = "http://schemas.android.com/apk/res/android";
  private Function1<? super Integer, Unit> listener;
  private int selectedItemId = View.NO_ID;

  public ChipNavigationBar(Context context) {
    this(context, null);
  }

  public ChipNavigationBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(HORIZONTAL);
    for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
      if ("cnb_menuResource".equals(attrs.getAttributeName(i))) setMenuResource(attrs.getAttributeResourceValue(i, 0));
    }
  }

  /** Shows one button per item of the menu resource, none selected. */
  public void setMenuResource(int menuRes) {
    removeAllViews();
    selectedItemId = View.NO_ID;
    try (XmlResourceParser parser = getResources().getXml(menuRes)) {
      for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
        if (event != XmlPullParser.START_TAG || !"item".equals(parser.getName())) continue;
        int titleRes = parser.getAttributeResourceValue(ANDROID, "title", 0);
        TextView item = new TextView(getContext());
        item.setId(parser.getAttributeResourceValue(ANDROID, "id", View.NO_ID));
        item.setText(titleRes != 0 ? getResources().getText(titleRes) : parser.getAttributeValue(ANDROID, "title"));
        item.setCompoundDrawablesWithIntrinsicBounds(0, parser.getAttributeResourceValue(ANDROID, "icon", 0), 0, 0);
        item.setGravity(Gravity.CENTER);
        item.setAlpha(0.6f);
        item.setOnClickListener(view -> setItemSelected(view.getId()));
        addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
      }
    } catch (Exception e) {
      throw new IllegalArgumentException("Cannot read menu resource " + menuRes, e);
    }
  }

  public void setItemSelected(int id) {
    setItemSelected(id, true);
  }

  /** Selecting another item marks it and reports its id; unselecting only clears the mark. */
  public void setItemSelected(int id, boolean isSelected) {
    if (findViewById(id) == null || (isSelected && id == selectedItemId)) return;
    if (!isSelected) {
      if (id == selectedItemId) mark(View.NO_ID);
      return;
    }
    mark(id);
    if (listener != null) listener.invoke(id);
  }

  private void mark(int id) {
    selectedItemId = id;
    for (int i = 0; i < getChildCount(); i++) {
      View item = getChildAt(i);
      item.setSelected(item.getId() == id);
      item.setAlpha(item.getId() == id ? 1f : 0.6f);
    }
  }

  public int getSelectedItemId() {
    return selectedItemId;
  }

  public void setOnItemSelectedListener(Function1<? super Integer, Unit> listener) {
    this.listener = listener;
  }
}
