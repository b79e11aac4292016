/*
 * Fills the conversation binding's fields by walking an inflated view tree once and placing each
 * view whose id is known into a numbered slot of an array. The public constructor calls
 * mapBindings with 40 slots and the id table. The private constructor casts each slot into the
 * matching superclass argument, clears the root's tag, registers this binding on the root and
 * marks itself dirty. The dirty flag word is the only shared state: invalidateAll sets it,
 * hasPendingBindings reads it, and executeBindings clears it. No variable is stored and no field
 * is observed, so executeBindings only clears the flag.
 */
package com.cysator.duha.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentConversationBindingImpl extends FragmentConversationBinding {

  /**
   * Null because this layout has no included layouts for mapBindings to turn into nested bindings.
   */
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  // View ids mapped to their slot in the bindings array
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Slots 1 to 39 are each used exactly once. Slot 0 is kept for the root, which is why the
    // array is sized 40. The view placed in slot 1 is handed on as headSpace.
    sViewsWithIds.put(2131362587, 1);
    sViewsWithIds.put(2131363696, 2);
    sViewsWithIds.put(2131362330, 3);
    sViewsWithIds.put(2131362650, 4);
    sViewsWithIds.put(2131363596, 5);
    sViewsWithIds.put(2131363559, 6);
    sViewsWithIds.put(2131362240, 7);
    sViewsWithIds.put(2131362552, 8);
    sViewsWithIds.put(2131362769, 9);
    sViewsWithIds.put(2131363543, 10);
    sViewsWithIds.put(2131362254, 11);
    sViewsWithIds.put(2131362707, 12);
    sViewsWithIds.put(2131362661, 13);
    sViewsWithIds.put(2131362298, 14);
    sViewsWithIds.put(2131363162, 15);
    sViewsWithIds.put(2131362225, 16);
    sViewsWithIds.put(2131362226, 17);
    sViewsWithIds.put(2131363091, 18);
    sViewsWithIds.put(2131363694, 19);
    sViewsWithIds.put(2131362393, 20);
    sViewsWithIds.put(2131363706, 21);
    sViewsWithIds.put(2131362656, 22);
    sViewsWithIds.put(2131363561, 23);
    sViewsWithIds.put(2131363757, 24);
    sViewsWithIds.put(2131362698, 25);
    sViewsWithIds.put(2131362672, 26);
    sViewsWithIds.put(2131362549, 27);
    sViewsWithIds.put(2131362679, 28);
    sViewsWithIds.put(2131363582, 29);
    sViewsWithIds.put(2131362663, 30);
    sViewsWithIds.put(2131362555, 31);
    sViewsWithIds.put(2131363065, 32);
    sViewsWithIds.put(2131363678, 33);
    sViewsWithIds.put(2131362629, 34);
    sViewsWithIds.put(2131362452, 35);
    sViewsWithIds.put(2131362570, 36);
    sViewsWithIds.put(2131363751, 37);
    sViewsWithIds.put(2131363202, 38);
    sViewsWithIds.put(2131362451, 39);
  }
  /**
   * The root ConstraintLayout from slot 0. The superclass has no field for it, so it is held here.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentConversationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks root once and returns the filled slot array that the private constructor
    // unpacks.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
  }
  private FragmentConversationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the superclass parameter order, not slot order; for example barrier is
    // the third argument but comes from slot 7. If a slot holds a view of another type, the cast
    // throws ClassCastException at this point.
    super(bindingComponent, root, 0
        , (com.cysator.duha.module.live.widget.AskGiftView) bindings[16]
        , (com.cysator.duha.module.live.widget.AskRechargeView) bindings[17]
        , (androidx.constraintlayout.widget.Barrier) bindings[7]
        , (com.kyleduo.switchbutton.SwitchButton) bindings[11]
        , (com.cysator.duha.module.live.widget.CountDownRing) bindings[14]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (com.cysator.duha.module.live.widget.ClockCountDownView) bindings[20]
        , (com.airbnb.lottie.LottieAnimationView) bindings[39]
        , (com.cysator.duha.module.live.widget.EmojisView) bindings[35]
        , (com.airbnb.lottie.LottieAnimationView) bindings[27]
        , (com.cysator.duha.module.live.widget.FollowingView) bindings[8]
        , (android.widget.FrameLayout) bindings[31]
        , (com.cysator.duha.module.live.widget.GiftsView) bindings[36]
        , (androidx.legacy.widget.Space) bindings[1]
        , (com.cysator.duha.module.live.widget.VideoChatInputView) bindings[34]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
        , (android.widget.ImageView) bindings[22]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.ImageView) bindings[30]
        , (android.widget.ImageView) bindings[26]
        , (android.widget.ImageView) bindings[28]
        , (android.widget.ImageView) bindings[25]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.LinearLayout) bindings[9]
        , (com.cysator.duha.module.live.widget.MockCallRechargeView) bindings[32]
        , (androidx.recyclerview.widget.RecyclerView) bindings[18]
        , (androidx.legacy.widget.Space) bindings[15]
        , (com.opensource.svgaplayer.SVGAImageView) bindings[38]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[29]
        , (android.widget.TextView) bindings[5]
        , (com.cysator.duha.module.live.widget.MockCallUnlockVoiceView) bindings[33]
        , (com.cysator.duha.module.live.widget.DragVideoContainer) bindings[19]
        , (android.widget.FrameLayout) bindings[2]
        , (com.cysator.duha.widgets.RoundFrameLayout) bindings[21]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[37]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag that marked this view as the layout root during mapping, leaving the tag
    // empty.
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so that later lookups from that view return this same
    // object.
    setRootTag(root);
    // Marks the binding dirty so that the first scheduled pass runs executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This binding has a single flag, so bit 0 alone means a rebind is due. It replaces the
        // all-ones starting value.
        mDirtyFlags = 0x1L;
    }
    // requestRebind schedules executeBindings instead of running it inline, so repeated
    // invalidations before the next pass lead to one run.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Read under the same lock that executeBindings uses to write, so a reset made on another
    // thread is seen here.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Reports success for any id even though nothing is stored, so callers never get false from
    // this binding.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning false means no observed field change ever triggers a rebind; the local field count
    // passed up is 0.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Clears the flag and applies nothing to the views; after this, hasPendingBindings returns
        // false until the next invalidateAll.
        mDirtyFlags = 0;
    }
  }
  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces that with 1 before the
   * object is returned.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
