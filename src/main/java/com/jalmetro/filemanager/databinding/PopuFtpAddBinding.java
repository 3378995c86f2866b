/*
 * Binds the popu_ftp_add layout to typed references: a ConstraintLayout root holding seven text
 * views, four edit fields, two check boxes and a spinner. inflate builds the tree from the
 * resource and hands it to bind, which resolves the fourteen children by id in a fixed order and
 * passes them to the private constructor. bind can also wrap a tree the caller inflated itself.
 * Any missing child aborts the whole binding with a NullPointerException, so callers get either
 * every field non-null or no binding at all.
 */
package com.jalmetro.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmetro.filemanager.R;

public final class PopuFtpAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ftpAddAdd;

  @NonNull
  public final TextView ftpAddAddress;

  @NonNull
  public final TextView ftpAddAnon;

  @NonNull
  public final TextView ftpAddCancel;

  @NonNull
  public final EditText ftpAddConName;

  @NonNull
  public final EditText ftpAddPassword;

  @NonNull
  public final TextView ftpAddPath;

  @NonNull
  public final EditText ftpAddPort;

  @NonNull
  public final CheckBox ftpAddRb1;

  @NonNull
  public final CheckBox ftpAddRb2;

  @NonNull
  public final TextView ftpAddRead;

  @NonNull
  public final Spinner ftpAddSpinner;

  @NonNull
  public final TextView ftpAddTitle;

  @NonNull
  public final EditText ftpAddUsername;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check.
   */
  private PopuFtpAddBinding(@NonNull ConstraintLayout rootView, @NonNull TextView ftpAddAdd,
      @NonNull TextView ftpAddAddress, @NonNull TextView ftpAddAnon, @NonNull TextView ftpAddCancel,
      @NonNull EditText ftpAddConName, @NonNull EditText ftpAddPassword, @NonNull TextView ftpAddPath,
      @NonNull EditText ftpAddPort, @NonNull CheckBox ftpAddRb1, @NonNull CheckBox ftpAddRb2,
      @NonNull TextView ftpAddRead, @NonNull Spinner ftpAddSpinner, @NonNull TextView ftpAddTitle,
      @NonNull EditText ftpAddUsername) {
    this.rootView = rootView;
    this.ftpAddAdd = ftpAddAdd;
    this.ftpAddAddress = ftpAddAddress;
    this.ftpAddAnon = ftpAddAnon;
    this.ftpAddCancel = ftpAddCancel;
    this.ftpAddConName = ftpAddConName;
    this.ftpAddPassword = ftpAddPassword;
    this.ftpAddPath = ftpAddPath;
    this.ftpAddPort = ftpAddPort;
    this.ftpAddRb1 = ftpAddRb1;
    this.ftpAddRb2 = ftpAddRb2;
    this.ftpAddRead = ftpAddRead;
    this.ftpAddSpinner = ftpAddSpinner;
    this.ftpAddTitle = ftpAddTitle;
    this.ftpAddUsername = ftpAddUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopuFtpAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params; the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopuFtpAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater size the root for that
    // container while addView does the attaching; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.popu_ftp_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopuFtpAddBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The fourteen lookups run in order and the first null breaks out, leaving id set to that
    // child's id. For example, if ftp_add_port is absent, conName and password have already been
    // found, id is R.id.ftp_add_port, and rb1 through username are never looked up.
    missingId: {
      id = R.id.ftp_add_add;
      TextView ftpAddAdd = ViewBindings.findChildViewById(rootView, id);
      if (ftpAddAdd == null) {
        break missingId;
      }

      id = R.id.ftp_add_address;
      TextView ftpAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (ftpAddAddress == null) {
        break missingId;
      }

      id = R.id.ftp_add_anon;
      TextView ftpAddAnon = ViewBindings.findChildViewById(rootView, id);
      if (ftpAddAnon == null) {
        break missingId;
      }

      id = R.id.ftp_add_cancel;
      TextView ftpAddCancel = ViewBindings.findChildViewById(rootView, id);
      if (ftpAddCancel == null) {
        break missingId;
      }

      id = R.id.ftp_add_conName;
      // findChildViewById is generic, so the found view is cast to EditText at this assignment; a
      // view of another type under this id raises ClassCastException instead of the missing-view
      // error.
      EditText ftpAddConName = ViewBindings.findChildViewById(rootView, id);
      if (ftpAddConName == null) {
        break missingId;
      }

      id = R.id.ftp_add_password;
      EditText ftpAddPassword = ViewBindings.findChildViewById(rootView, id);
      if (ftpAddPassword == null) {
        break missingId;
      }

      id = R.id.ftp_add_path;
      TextView ftpAddPath = ViewBindings.findChildViewById(rootView, id);
      if (ftpAddPath == null) {
        break missingId;
      }

      id = R.id.ftp_add_port;
      EditText ftpAddPort = ViewBindings.findChildViewById(rootView, id);
      if (ftpAddPort == null) {
        break missingId;
      }

      id = R.id.ftp_add_rb1;
      CheckBox ftpAddRb1 = ViewBindings.findChildViewById(rootView, id);
      if (ftpAddRb1 == null) {
        break missingId;
      }

      id = R.id.ftp_add_rb2;
      CheckBox ftpAddRb2 = ViewBindings.findChildViewById(rootView, id);
      if (ftpAddRb2 == null) {
        break missingId;
      }

      id = R.id.ftp_add_read;
      TextView ftpAddRead = ViewBindings.findChildViewById(rootView, id);
      if (ftpAddRead == null) {
        break missingId;
      }

      id = R.id.ftp_add_spinner;
      Spinner ftpAddSpinner = ViewBindings.findChildViewById(rootView, id);
      if (ftpAddSpinner == null) {
        break missingId;
      }

      id = R.id.ftp_add_title;
      TextView ftpAddTitle = ViewBindings.findChildViewById(rootView, id);
      if (ftpAddTitle == null) {
        break missingId;
      }

      id = R.id.ftp_add_username;
      EditText ftpAddUsername = ViewBindings.findChildViewById(rootView, id);
      if (ftpAddUsername == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list. Several neighbours share a
      // type, so swapping two TextViews or two EditTexts would still compile but bind the wrong
      // views.
      return new PopuFtpAddBinding((ConstraintLayout) rootView, ftpAddAdd, ftpAddAddress,
          ftpAddAnon, ftpAddCancel, ftpAddConName, ftpAddPassword, ftpAddPath, ftpAddPort, ftpAddRb1,
          ftpAddRb2, ftpAddRead, ftpAddSpinner, ftpAddTitle, ftpAddUsername);
    }
    // Reached only through a break, so id names the first missing child; getResourceName renders
    // it as package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
