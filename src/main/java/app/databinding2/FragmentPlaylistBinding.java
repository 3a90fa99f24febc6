/*
 * Binds a playlist screen to two variables, a PlaylistInfo2 and a PlaylistSongsAdapter, and to an
 * included play-button layout. Each setter stores its value, sets a dirty bit under the object
 * lock and requests a rebind. executeBindings then takes a snapshot of the bits, clears them and
 * writes only the affected views. The playlist bit drives the cover, background, texts and the
 * play button's service, and the adapter bit drives the song list.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.evtevan.R;
import app.evtevan.service.MusicService;
import app.playlist.model.PlaylistInfo2;
import app.playlist.adapter.PlaylistSongsAdapter;

import com.airbnb.lottie.LottieAnimationView;

public class FragmentPlaylistBinding extends SongListBindingBase {
  /**
   * Declares one included layout, btn_play, which sits in the root view (slot 0) and is stored at
   * slot 7 of the 13 binding slots.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  
  /**
   * Maps views that have ids but no binding expressions to slots 8 through 12, so the base class
   * receives them too.
   */
  public static final SparseIntArray sViewsWithIds;
  
  public final ConstraintLayout rootLayout;
  
  public final ImageView pictureView;
  
  // Dirty bits: 0x2 playlist, 0x4 adapter, 0x8 everything
  public long mDirtyFlags = -1L;
  
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(13);
    sIncludes.setIncludes(0, new String[] { "btn_play" }, new int[] { 7 }, new int[] { R.layout.btn_play });
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.txt_creator_username_label, 8);
    sViewsWithIds.put(R.id.txt_number_of_tracks_label, 9);
    sViewsWithIds.put(R.id.divider_top_recycler_view, 10);
    sViewsWithIds.put(R.id.divider_bottom_recycler_view, 11);
    sViewsWithIds.put(R.id.lottie_confetti, 12);
  }
  
  public FragmentPlaylistBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the inflated tree and fills 13 slots with the views and the included
    // binding it finds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  
  private FragmentPlaylistBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 7 holds the included play-button binding rather than a view.
    super(bindingComponent, root, 1, (ServiceItemBase) bindings[7], (View) bindings[11], (View) bindings[10],
        (ImageView) bindings[2], (LottieAnimationView) bindings[12], (RecyclerView) bindings[6],
        (TextView) bindings[4], (TextView) bindings[8], (TextView) bindings[5], (TextView) bindings[9],
        (TextView) bindings[3]);
    icon.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    rootLayout.setTag(null);
    this.pictureView = (ImageView) bindings[1];
    pictureView.setTag(null);
    songList.setTag(null);
    usernameText.setTag(null);
    trackCountText.setTag(null);
    titleText.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }
  
  @Override
  public void executeBindings() {
    long dirtyFlags;
    // Reading and zeroing the flags under the lock means a setter running during this pass sets
    // its bit for the next pass, so the change is not lost.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    PlaylistInfo2 playlistInfo2 = playlist;
    int numberOfTracks = 0;
    PlaylistSongsAdapter playlistSongsAdapter = adapter;
    MusicService service = null;
    // 0xA is the playlist bit 0x2 plus the everything bit 0x8, so a full invalidation also
    // refreshes the playlist views.
    long playlistDirty = dirtyFlags & 0xAL;
    String pictureUrl, username, title, numberOfTracksText;
    if (playlistDirty != 0L) {
      if (playlistInfo2 != null) {
        title = playlistInfo2.getTitle();
        service = playlistInfo2.getMusicService();
        numberOfTracks = playlistInfo2.getNumberOfTracks();
        pictureUrl = playlistInfo2.getPictureUrl();
        username = playlistInfo2.getUsername();
      } else {
        username = null;
        title = null;
        pictureUrl = null;
      }
      // With a null playlist, numberOfTracks stays 0, so the count text becomes "0" while the
      // title, username and picture URL are null.
      numberOfTracksText = Integer.toString(numberOfTracks);
    } else {
      username = null;
      numberOfTracksText = null;
      title = null;
      pictureUrl = null;
    }
    // 0xC combines the adapter bit 0x4 with the everything bit 0x8.
    long adapterDirty = dirtyFlags & 0xCL;
    if (playlistDirty != 0L) {
      containerPlay.setService(service);
      BindingHelpers.setCover(icon, pictureUrl);
      BindingHelpers.setBackground(pictureView, pictureUrl);
      BindingHelpers.setText(usernameText, username);
      BindingHelpers.setText(trackCountText, numberOfTracksText);
      BindingHelpers.setText(titleText, title);
    } 
    if (adapterDirty != 0L)
      songList.setAdapter(playlistSongsAdapter); 
    // Runs the included binding's pending work on every pass, whatever bits were set here.
    executeBindingsOn(containerPlay);
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0L)
        return true; 
    } 
    if (containerPlay.hasPendingBindings())
      return true; 
    return false;
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets only the everything bit, which both masks include, so every group of views is
      // refreshed.
      mDirtyFlags = 8L;
    } 
    containerPlay.invalidateAll();
    requestRebind();
  }
  
  @Override
  public void setAdapter(PlaylistSongsAdapter playlistSongsAdapter) {
    adapter = playlistSongsAdapter;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    } 
    notifyPropertyChanged(3);
    super.requestRebind();
  }
  
  @Override
  public void setPlaylist(PlaylistInfo2 playlistInfo2) {
    playlist = playlistInfo2;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    } 
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    switch (variableId) {
      // Returning false for other ids tells the caller that the variable does not belong to this
      // layout.
      case 3: setAdapter((PlaylistSongsAdapter) variable); return true;
      case 9: setPlaylist((PlaylistInfo2) variable); return true;
      default: return false;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so a field change never triggers a rebind.
    return false;
  }
}
