/*
 * Binds the translate_result layout by looking up ids rather than through data binding. bind finds
 * ten required child views under the root and returns an object holding them, or throws an
 * exception naming the first id it cannot find. inflate creates the layout unattached, attaches it
 * by hand when asked, and then hands the root to bind. The root must be a RelativeLayout, because
 * bind casts it to that type and getRoot returns it.
 */
package com.weldadex.frog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldadex.frog.R;
import com.weldadex.widget.stroke.StrokeTextView;

public final class TranslateResultBinding implements ViewBinding {
  /**
   * The root passed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final EditText edit;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llEntry;

  @NonNull
  public final LinearLayout llExit;

  @NonNull
  public final LinearLayout llResult;

  /**
   * A StrokeTextView rather than a plain TextView.
   */
  @NonNull
  public final StrokeTextView text;

  @NonNull
  public final TextView timer;

  @NonNull
  public final TextView tvAi;

  private TranslateResultBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancel,
      @NonNull TextView confirm, @NonNull EditText edit, @NonNull LinearLayout llEdit,
      @NonNull LinearLayout llEntry, @NonNull LinearLayout llExit, @NonNull LinearLayout llResult,
      @NonNull StrokeTextView text, @NonNull TextView timer, @NonNull TextView tvAi) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.edit = edit;
    this.llEdit = llEdit;
    this.llEntry = llEntry;
    this.llExit = llExit;
    this.llResult = llResult;
    this.text = text;
    this.timer = timer;
    this.tvAi = tvAi;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TranslateResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TranslateResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent. bind
    // needs that root to search its children and cast it to RelativeLayout.
    View root = inflater.inflate(R.layout.translate_result, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; otherwise this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TranslateResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labelled block with id still holding the missing view's
    // id. The lookups run in a fixed order, so only the first missing view is reported.
    missingId: {
      id = R.id.cancel;
      // The result is cast to the declared type, so a view with this id but a different class
      // throws ClassCastException.
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.edit;
      EditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.ll_entry;
      LinearLayout llEntry = ViewBindings.findChildViewById(rootView, id);
      if (llEntry == null) {
        break missingId;
      }

      id = R.id.ll_exit;
      LinearLayout llExit = ViewBindings.findChildViewById(rootView, id);
      if (llExit == null) {
        break missingId;
      }

      id = R.id.ll_result;
      LinearLayout llResult = ViewBindings.findChildViewById(rootView, id);
      if (llResult == null) {
        break missingId;
      }

      id = R.id.text;
      StrokeTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.timer;
      TextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.tv_ai;
      TextView tvAi = ViewBindings.findChildViewById(rootView, id);
      if (tvAi == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new TranslateResultBinding((RelativeLayout) rootView, cancel, confirm, edit, llEdit,
          llEntry, llExit, llResult, text, timer, tvAi);
    }
    // Reached only after a break. getResourceName gives the package:type/name form of the id for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
