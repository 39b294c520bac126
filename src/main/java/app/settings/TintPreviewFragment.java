/*
 * Inflates a preview layout, checks in a fixed order that every required child view exists, and
 * keeps the root plus seven peg images in a binding that onViewCreated uses to tint the pegs from
 * a PreferenceStore palette. Option pegs draw on entries 0 and 1 of the option color list, and
 * result pegs on the two result colors. A missing view fails onCreateView with its resource name,
 * while a short option color list stops tinting partway without any error.
 */
package app.settings;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import app.databinding.TintPreviewBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Preview of peg images tinted with the current palette. The binding exists only between onCreateView,
 * which sets it once every required view is found, and onDestroyView, which clears it.
 */
public final class TintPreviewFragment extends Fragment {
   /**
    * Null until onCreateView finishes its checks and again after onDestroyView; it holds the root
    * and seven peg images but none of the other views that onCreateView requires.
    */
   public TintPreviewBinding binding;

   /**
    * Drops the binding so the fragment holds no views after onDestroyView.
    */
   @Override
   public final void onDestroyView() {
      // The parent's teardown runs first; after that the binding's views are no longer referenced
      // here.
      super.onDestroyView();
      this.binding = null;
   }

   /**
    * Runs after onCreateView has returned the view, which is when the binding has been set.
    */
   @Override
   public final void onViewCreated(View view, Bundle bundle) {
      // A fresh store is made on each call, so the tints reflect the palette stored when the view
      // is created.
      PreferenceStore colorPalette = new PreferenceStore(this.getContext(), 0);

      // One try covers every tint, so an IndexOutOfBoundsException from a short option color list
      // silently ends the sequence; pegs tinted before it keep their color and later ones keep
      // whatever tint they had.
      try {
         TintPreviewBinding binding = this.binding;
         // The binding must be non-null here, so this has to run after onCreateView and before onDestroyView.
         Intrinsics.checkNotNull(binding);
         Drawable drawable = binding.optionPeg1.getDrawable();
         Object color;
         // A peg without a drawable is skipped and the next peg is still handled.
         if (drawable != null) {
            // The list element arrives as an Object and is cast to Number, then narrowed to an int
            // color; when peg 1 has a drawable, an empty list throws here before any peg is
            // tinted.
            color = colorPalette.getOptionColors().get(0);
            drawable.setTint(((Number)color).intValue());
         }

         // The field is reread and checked before each peg.
         binding = this.binding;
         Intrinsics.checkNotNull(binding);
         drawable = binding.optionPeg2.getDrawable();
         if (drawable != null) {
            // Option pegs 2 and 3 both take option color 1, so only peg 1 and the result pegs use other colors.
            color = colorPalette.getOptionColors().get(1);
            // Peg 2 uses index 1, so with exactly one option color peg 1 is tinted and the
            // sequence stops here when peg 2 has a drawable.
            drawable.setTint(((Number)color).intValue());
         }

         binding = this.binding;
         Intrinsics.checkNotNull(binding);
         drawable = binding.optionPeg3.getDrawable();
         if (drawable != null) {
            color = colorPalette.getOptionColors().get(1);
            drawable.setTint(((Number)color).intValue());
         }

         // The result pegs alternate: pegs 2 and 4 get the correct-position color, pegs 1 and 3 get
         // the correct color.
         binding = this.binding;
         Intrinsics.checkNotNull(binding);
         drawable = binding.resultPeg2.getDrawable();
         if (drawable != null) {
            // Result pegs take single int colors from the store rather than entries of the option
            // color list.
            drawable.setTint(colorPalette.getResultCorrectPositionColor());
         }

         binding = this.binding;
         Intrinsics.checkNotNull(binding);
         drawable = binding.resultPeg1.getDrawable();
         if (drawable != null) {
            drawable.setTint(colorPalette.getResultCorrectColor());
         }

         binding = this.binding;
         Intrinsics.checkNotNull(binding);
         drawable = binding.resultPeg4.getDrawable();
         if (drawable != null) {
            drawable.setTint(colorPalette.getResultCorrectPositionColor());
         }

         binding = this.binding;
         Intrinsics.checkNotNull(binding);
         drawable = binding.resultPeg3.getDrawable();
         if (drawable != null) {
            drawable.setTint(colorPalette.getResultCorrectColor());
         }
      } catch (IndexOutOfBoundsException e) {
      }

   }

   /**
    * setHasOptionsMenu runs only after super.onCreate has handled the bundle.
    */
   @Override
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      this.setHasOptionsMenu(true);
   }

   @Override
   public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
      // attachToRoot is false because the fragment framework attaches the returned view to the
      // container itself.
      View view = layoutInflater.inflate(2131492926, viewGroup, false);
      // After a break this still holds the id that failed, which names the view in the error.
      int missingId;
      // Every view of the layout must be present; the first missing one is reported
      missingViews: {
         // Views that are not pegs are only checked for presence and then dropped.
         missingId = 2131296306;
         if ((TextView)ViewBindings.findChildViewById(view, missingId) == null) {
            break missingViews;
         }
         missingId = 2131296307;
         if ((TextView)ViewBindings.findChildViewById(view, missingId) == null) {
            break missingViews;
         }
         missingId = 2131296417;
         // Peg images are kept in locals so the binding can be built once all checks pass.
         ImageView optionPeg1 = (ImageView)ViewBindings.findChildViewById(view, missingId);
         if (optionPeg1 == null) {
            break missingViews;
         }
         missingId = 2131296418;
         ImageView optionPeg2 = (ImageView)ViewBindings.findChildViewById(view, missingId);
         if (optionPeg2 == null) {
            break missingViews;
         }
         missingId = 2131296419;
         ImageView optionPeg3 = (ImageView)ViewBindings.findChildViewById(view, missingId);
         if (optionPeg3 == null) {
            break missingViews;
         }
         missingId = 2131296429;
         ImageView resultPeg1 = (ImageView)ViewBindings.findChildViewById(view, missingId);
         if (resultPeg1 == null) {
            break missingViews;
         }
         missingId = 2131296430;
         ImageView resultPeg2 = (ImageView)ViewBindings.findChildViewById(view, missingId);
         if (resultPeg2 == null) {
            break missingViews;
         }
         missingId = 2131296491;
         if ((TextView)ViewBindings.findChildViewById(view, missingId) == null) {
            break missingViews;
         }
         missingId = 2131296492;
         if ((TextView)ViewBindings.findChildViewById(view, missingId) == null) {
            break missingViews;
         }
         missingId = 2131296515;
         // Some required views are images that are not pegs; they are checked but not kept either.
         if ((ImageView)ViewBindings.findChildViewById(view, missingId) == null) {
            break missingViews;
         }
         missingId = 2131296536;
         if ((TextView)ViewBindings.findChildViewById(view, missingId) == null) {
            break missingViews;
         }
         missingId = 2131296537;
         if ((TextView)ViewBindings.findChildViewById(view, missingId) == null) {
            break missingViews;
         }
         missingId = 2131296569;
         if ((TextView)ViewBindings.findChildViewById(view, missingId) == null) {
            break missingViews;
         }
         missingId = 2131296568;
         if ((TextView)ViewBindings.findChildViewById(view, missingId) == null) {
            break missingViews;
         }
         missingId = 2131296570;
         if ((TextView)ViewBindings.findChildViewById(view, missingId) == null) {
            break missingViews;
         }
         missingId = 2131296593;
         if ((TextView)ViewBindings.findChildViewById(view, missingId) == null) {
            break missingViews;
         }
         missingId = 2131296594;
         if ((TextView)ViewBindings.findChildViewById(view, missingId) == null) {
            break missingViews;
         }
         missingId = 2131296612;
         if ((TextView)ViewBindings.findChildViewById(view, missingId) == null) {
            break missingViews;
         }
         missingId = 2131296613;
         if ((TextView)ViewBindings.findChildViewById(view, missingId) == null) {
            break missingViews;
         }
         missingId = 2131296694;
         if ((ImageView)ViewBindings.findChildViewById(view, missingId) == null) {
            break missingViews;
         }
         // The order of checks is fixed, so when several views are missing only the first in this
         // order is reported.
         missingId = 2131296744;
         ImageView resultPeg3 = (ImageView)ViewBindings.findChildViewById(view, missingId);
         if (resultPeg3 == null) {
            break missingViews;
         }
         missingId = 2131296745;
         ImageView resultPeg4 = (ImageView)ViewBindings.findChildViewById(view, missingId);
         if (resultPeg4 == null) {
            break missingViews;
         }
         missingId = 2131296746;
         if ((TextView)ViewBindings.findChildViewById(view, missingId) == null) {
            break missingViews;
         }
         missingId = 2131296747;
         if ((ImageView)ViewBindings.findChildViewById(view, missingId) == null) {
            break missingViews;
         }
         missingId = 2131296764;
         if ((TextView)ViewBindings.findChildViewById(view, missingId) == null) {
            break missingViews;
         }
         missingId = 2131296879;
         if ((TextView)ViewBindings.findChildViewById(view, missingId) == null) {
            break missingViews;
         }
         missingId = 2131296880;
         if ((TextView)ViewBindings.findChildViewById(view, missingId) == null) {
            break missingViews;
         }
         missingId = 2131296881;
         if ((ImageView)ViewBindings.findChildViewById(view, missingId) == null) {
            break missingViews;
         }
         missingId = 2131296908;
         if ((ImageView)ViewBindings.findChildViewById(view, missingId) == null) {
            break missingViews;
         }
         missingId = 2131296911;
         if ((TextView)ViewBindings.findChildViewById(view, missingId) == null) {
            break missingViews;
         }
         missingId = 2131296912;
         if ((TextView)ViewBindings.findChildViewById(view, missingId) == null) {
            break missingViews;
         }
         // The layout's root must be a ScrollView, or this cast throws ClassCastException.
         ScrollView root = (ScrollView)view;
         // Set only after every check passed, so onViewCreated finds a complete binding or none at
         // all.
         this.binding = new TintPreviewBinding(root, optionPeg1, optionPeg2, optionPeg3, resultPeg1, resultPeg2, resultPeg3, resultPeg4);
         return root;
      }
      // Reached only through a break; getResourceName turns the failed id into its resource name
      // for the message.
      String resourceName = view.getResources().getResourceName(missingId);
      // Throwing here ends onCreateView, so the fragment gets no view and binding stays null.
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
