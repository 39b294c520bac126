/*
 * Works in one of two modes chosen by the constructor. Built from a Context, it holds the
 * "mastermind" shared preferences and an ordered table of score labels, and it names a board's
 * difficulty from how many codes the colours and columns allow: permutations when unique colours
 * are on, powers otherwise. Built from an ImageView, it loads the AppCompat image attributes into
 * the view and reapplies its tint. Each mode's methods cast target and the two Object fields to
 * that mode's types, so calling a method of the other mode ends in a ClassCastException or
 * NullPointerException.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.DrawableUtils;
import androidx.appcompat.widget.TintInfo;
import androidx.appcompat.widget.TintTypedArray;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.widget.ImageViewCompat;
import java.util.Collections;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class DifficultyHelper {
   /**
    * In Context mode, the ordered label-to-threshold map read by scoreFor; applyImageTint reuses
    * it as a TintInfo scratch object.
    */
   public Object levels;
   /**
    * In Context mode, the SharedPreferences read by possibleCodes; applyImageTint reads it as a
    * saved TintInfo.
    */
   public Object preferences;

   public final Object target;

   public int drawableLevel;

   /**
    * Builds six label thresholds, each a fraction of the maximum score that scoreFor compares
    * against. With a null context every label is null, so the six keys collide and only the 1.0
    * entry survives. Equal label strings also merge into one entry.
    */
   public DifficultyHelper(Context context) {
      this.target = context;
      // With a null context no preferences are opened, so possibleCodes fails on such a helper.
      this.preferences = context != null ? context.getSharedPreferences("mastermind", Context.MODE_PRIVATE) : null;

      String label;

      if (context != null)
      {
         label = context.getString(2131820948);
      } else {

      label = null;
      }

      Pair opt1 = new Pair(label, Double.valueOf(0.0));
      if (context != null) {
         label = context.getString(2131820952);
      } else {
         label = null;
      }

      Pair opt2 = new Pair(label, Double.valueOf(0.1));
      if (context != null) {
         label = context.getString(2131820947);
      } else {
         label = null;
      }

      Pair opt3 = new Pair(label, Double.valueOf(0.25));
      if (context != null) {
         label = context.getString(2131820949);
      } else {
         label = null;
      }

      Pair opt4 = new Pair(label, Double.valueOf(0.45));
      if (context != null) {
         label = context.getString(2131820951);
      } else {
         label = null;
      }

      Pair opt5 = new Pair(label, Double.valueOf(0.7));
      if (context != null) {
         label = context.getString(2131820950);
      } else {
         label = null;
      }

      Pair opt6 = new Pair(label, Double.valueOf(1.0));
      // hashMapOf keys by label, so duplicate or null labels collapse here, and its iteration
      // order is not the threshold order.
      HashMap labelMap = MapsKt.hashMapOf(opt1, opt2, opt3, opt4, opt5, opt6);
      Collection pairs;
      if (labelMap.size() == 0) {
         pairs = EmptyList.INSTANCE;
      } else {
         // Copies the entries into a list of pairs: an empty map gives an empty list and a single
         // entry a one-element list.
         Iterator iterator = labelMap.entrySet().iterator();
         if (!iterator.hasNext()) {
            pairs = EmptyList.INSTANCE;
         } else {
            Map.Entry entry = (Map.Entry)iterator.next();
            if (!iterator.hasNext()) {
               pairs = Collections.singletonList(new Pair(entry.getKey(), entry.getValue()));
            } else {
               ArrayList list = new ArrayList(labelMap.size());
               list.add(new Pair(entry.getKey(), entry.getValue()));

               while(true) {
                  entry = (Map.Entry)iterator.next();
                  list.add(new Pair(entry.getKey(), entry.getValue()));
                  if (!iterator.hasNext()) {
                     pairs = (Collection)list;
                     break;
                  }
               }
            }
         }
      }

      // Order the label thresholds with the comparator and keep that order in the map
      SecondValueComparator comparator = new SecondValueComparator(1);
      List sorted;
      // Zero or one pair needs no sorting and is only copied.
      if (pairs.size() <= 1) {
         sorted = CollectionsKt.toList(pairs);
      } else {
         Object[] array = pairs.toArray(new Object[0]);
         if (array.length > 1) {
            Arrays.sort(array, comparator);
         }
         sorted = ArraysKt.asList(array);
      }

      // toMap keeps the sorted order, and scoreFor keeps the last passing entry in that order, so
      // this order decides which label a score gets.
      this.levels = MapsKt.toMap(sorted);
   }

   // n * (n - 1) * ... * k
   public static int permutations(int n, int k) {
      // Recursion stops at k or at 1. Example: permutations(6, 3) = 6 * 5 * 4 * 3 = 360. When k is
      // 0 or below it runs down to 1, so permutations(4, 0) = 24. The product is in int, so large
      // results wrap around.
      return n == k ? n : (n == 1 ? n : n * permutations(n - 1, k));
   }

   /**
    * Only on API 21 does it copy the view's compat tint list and mode onto the drawable directly.
    * If neither is set, or on any other version, it applies the TintInfo in preferences instead;
    * with no drawable or no saved info it does nothing.
    */
   public void applyImageTint() {
      ImageView view = (ImageView)this.target;
      Drawable mDrawable = view.getDrawable();

      if (mDrawable != null) {
         int sdk = Build.VERSION.SDK_INT;
         if (sdk <= Build.VERSION_CODES.LOLLIPOP && sdk == Build.VERSION_CODES.LOLLIPOP) {
            TintInfo tmpInfo = (TintInfo)this.levels;
            TintInfo info;
            if (tmpInfo != null) {
               info = tmpInfo;
            } else {
               info = new TintInfo();
            }

            this.levels = info;
            TintInfo tintInfo = (TintInfo)this.levels;
            // The scratch info is cleared first, so values from an earlier call don't carry over
            // when the view now has no tint.
            tintInfo.mTintList = null;
            tintInfo.mHasTintList = false;
            tintInfo.mTintMode = null;
            tintInfo.mHasTintMode = false;
            ColorStateList imageTintList = ImageViewCompat.getImageTintList(view);
            if (imageTintList != null) {
               tintInfo.mHasTintList = true;
               tintInfo.mTintList = imageTintList;
            }

            PorterDuff.Mode imageTintMode = ImageViewCompat.getImageTintMode(view);
            if (imageTintMode != null) {
               tintInfo.mHasTintMode = true;
               tintInfo.mTintMode = imageTintMode;
            }

            // On API 21, returning here skips the fallback, so the saved info never overrides a
            // tint set on the view.
            if (tintInfo.mHasTintList || tintInfo.mHasTintMode) {
               mDrawable.setTintList(tintInfo.mTintList);
               mDrawable.setTintMode(tintInfo.mTintMode);
               return;
            }
         }

         TintInfo savedInfo = (TintInfo)this.preferences;
         if (savedInfo != null) {
            mDrawable.setTintList(savedInfo.mTintList);
            mDrawable.setTintMode(savedInfo.mTintMode);
         }
      }

   }

   /**
    * Example: 6 colours and 4 columns without unique colours give 6^4 = 1296, which is in the 301
    * to 1296 band. With 10 rows the result is the string the first band uses for seven rows or
    * fewer.
    */
   public String difficultyLabel(int numberOfColors, int numberOfColumns, int numberOfRows) {
       Context context = (Context)this.target;
       int possibleCombinations = possibleCodes(numberOfColors, numberOfColumns);

       // Boards with more than seven rows get the next easier label
       if (possibleCombinations >= 0 && possibleCombinations < 301) {
           String label;
           if (numberOfRows > 7) {
               label = context.getString(2131820722);
           } else {
               label = context.getString(2131820724);
           }
           return label;
       }
       if (301 <= possibleCombinations && possibleCombinations < 1297) {
           String label;
           if (numberOfRows > 7) {
               label = context.getString(2131820724);
           } else {
               label = context.getString(2131820727);
           }
           return label;
       }
       if (1297 <= possibleCombinations && possibleCombinations < 32769) {
           String label;
           if (numberOfRows > 7) {
               label = context.getString(2131820727);
           } else {
               label = context.getString(2131820726);
           }
           return label;
       }
       if (32769 <= possibleCombinations && possibleCombinations < 262145) {
           String label;
           if (numberOfRows > 7) {
               label = context.getString(2131820726);
           } else {
               label = context.getString(2131820728);
           }
           return label;
       }
       if (262145 <= possibleCombinations && possibleCombinations < 10000001) {
           String label;
           if (numberOfRows > 7) {
               label = context.getString(2131820728);
           } else {
               label = context.getString(2131820725);
           }
           return label;
       }
       // Reached for 10000001 or more codes, and for a negative count from int overflow, whatever
       // the row count.
       return context.getString(2131820725);
   }

   public int possibleCodes(int numberOfColors, int numberOfColumns) {
      SharedPreferences prefs = (SharedPreferences)this.preferences;
      // With unique colours the count is colors!/(colors - columns)!: 6 colours and 4 columns give
      // permutations(6, 3) = 360. Otherwise it is colors^columns: 6^4 = 1296. The double is cast
      // to int, so a power above Integer.MAX_VALUE becomes Integer.MAX_VALUE and lands in the
      // final return of difficultyLabel.
      return prefs.getBoolean("uniquecolors", false) ? permutations(numberOfColors, numberOfColors - numberOfColumns + 1) : (int)Math.pow((double)numberOfColors, (double)numberOfColumns);
   }

   /**
    * Keeps the last entry, in map order, whose threshold times maxScore is at most score, and
    * returns "" when none matches. For example, score 2 with maxScore 4 passes thresholds 0, 0.1,
    * 0.25 and 0.45 (limits 0, 0.4, 1.0, 1.8). A null label becomes "null".
    */
   public String scoreFor(int score, int maxScore) {
      String label = "";

      for (Map.Entry entry : (Set<Map.Entry>)((Map)this.levels).entrySet()) {
         Number threshold = (Number)entry.getValue();
         // With maxScore 0 every limit is 0, so any score of 0 or more passes every entry and the
         // last label is returned.
         if ((double)score >= threshold.doubleValue() * (double)maxScore) {
            label = String.valueOf(entry.getKey());
         }
      }

      return label;
   }

   /**
    * Reads the AppCompatImageView styleable for the target: the resource at index 1 as a drawable,
    * used only when the view has none yet, then a tint list at index 2 and a tint mode at index 3,
    * both applied through ImageViewCompat.
    */
   public void loadAttributes(AttributeSet attrs, int defStyleAttr) {
      ImageView target = (ImageView)this.target;
      Context context = target.getContext();
      int[] styleable = androidx.appcompat.R.styleable.AppCompatImageView;
      TintTypedArray a = TintTypedArray.obtainStyledAttributes(context, attrs, styleable, defStyleAttr, 0);
      TypedArray typedArray = a.getWrappedTypeArray();
      androidx.core.view.ViewCompat.saveAttributeDataForStyleable(target, target.getContext(), styleable, attrs, a.getWrappedTypeArray(), defStyleAttr, 0);

      try {
         Drawable drawable = target.getDrawable();
         if (drawable == null) {
            // -1 marks a missing resource; a drawable already set on the view is kept and not
            // replaced from attributes.
            int resourceId = typedArray.getResourceId(1, -1);
            if (resourceId != -1) {
               drawable = AppCompatResources.getDrawable(target.getContext(), resourceId);
               if (drawable != null) {
                  target.setImageDrawable(drawable);
               }
            }
         }

         if (typedArray.hasValue(2)) {
            ColorStateList colorStateList = a.getColorStateList(2);
            int sdk = Build.VERSION.SDK_INT;
            ImageViewCompat.setImageTintList(target, colorStateList);
            // On API 21 the current drawable is set again, after its state is synced with the
            // view's, so the tint just set reaches it.
            if (sdk == Build.VERSION_CODES.LOLLIPOP) {
               Drawable current = target.getDrawable();
               if (current != null && ImageViewCompat.getImageTintList(target) != null) {
                  if (current.isStateful()) {
                     current.setState(target.getDrawableState());
                  }

                  target.setImageDrawable(current);
               }
            }
         }

         if (typedArray.hasValue(3)) {
            // A mode value that parseTintMode does not know yields the null default, which is then
            // set as the tint mode.
            PorterDuff.Mode tintMode = DrawableUtils.parseTintMode(typedArray.getInt(3, -1), (PorterDuff.Mode)null);
            int sdk = Build.VERSION.SDK_INT;
            ImageViewCompat.setImageTintMode(target, tintMode);
            if (sdk == Build.VERSION_CODES.LOLLIPOP) {
               Drawable current = target.getDrawable();
               if (current != null && ImageViewCompat.getImageTintList(target) != null) {
                  if (current.isStateful()) {
                     current.setState(target.getDrawableState());
                  }

                  target.setImageDrawable(current);
               }
            }
         }
      } finally {
         // The styled attributes are recycled even when a lookup throws, since a TypedArray must
         // be returned exactly once.
         a.recycle();
      }

   }

   /**
    * Image mode: levels and preferences start null, so applyImageTint's fallback finds no saved
    * tint info here.
    */
   public DifficultyHelper(ImageView target) {
      drawableLevel = 0;
      this.target = target;
   }
}
