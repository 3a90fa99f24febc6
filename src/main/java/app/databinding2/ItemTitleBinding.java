/*
 * Binds one String variable to a single label. setText sets bit 0x1 and requests a rebind, and
 * executeBindings writes the text when that bit or the full-refresh bit 0x2 is set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemTitleBinding extends TitleBindingBase {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  public static final SparseIntArray sViewsWithIds = null;
  
  public final ConstraintLayout rootLayout;
  
  // Dirty bits: 0x1 text, 0x2 everything
  public long mDirtyFlags = -1L;
  
  public ItemTitleBinding(DataBindingComponent bindingComponent, View root) {
    // The layout has two binding slots, the root at 0 and the label at 1, with no includes and no
    // extra ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  
  private ItemTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    rootLayout.setTag(null);
    label.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }
  
  @Override
  public void executeBindings() {
    long dirtyFlags;
    // Taking a snapshot of the flags and clearing them under the lock keeps a concurrent setText
    // from being lost, because it sets its bit for the next pass.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    String labelText = text;
    // 0x3 covers both bits; after invalidateAll only 0x2 is set, and that still writes the label,
    // even when the text is null.
    if ((dirtyFlags & 0x3L) != 0L)
      BindingHelpers.setText(label, labelText);
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0L)
        return true; 
      return false;
    } 
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 2L;
    } 
    requestRebind();
  }
  
  @Override
  public void setText(String value) {
    text = value;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    } 
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    switch (variableId) {
      // Id 8 routes to setText, and any other id returns false.
      case 8: setText((String) variable); return true;
      default: return false;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
