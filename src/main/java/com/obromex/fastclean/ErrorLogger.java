/*
 * Wraps a three-argument logging routine as a Kotlin function object, so it can go wherever a
 * Function3 callback is expected. One shared instance is built when the class loads, and MyApp
 * passes it to AdsManager.setOnAdsError at startup.
 */
package com.obromex.fastclean;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Logs errors reported by the ads manager.
final class ErrorLogger extends Lambda implements Function3 {
   public static final ErrorLogger instance;

   ErrorLogger() {
      // The 3 passed to Lambda is the function's arity and matches the three parameters of invoke.
      super(3);
   }

   public final void logError(String type, String key, Object error) {
      Intrinsics.checkNotNullParameter(type, "type");
      Intrinsics.checkNotNullParameter(key, "key");
      Intrinsics.checkNotNullParameter(error, "error");
      // The error object is turned into text by string concatenation, so its toString decides what
      // appears after Code.
      Log.e("!!!", "Error. Type = " + type + ". Key = " + key + ". Code = " + error);
   }

   @Override
   public Object invoke(Object type, Object key, Object error) {
      // The first two arguments are cast to String, so a non-String type or key fails with
      // ClassCastException. A null argument of any of the three is rejected by the checks in
      // logError. Unit is returned because a Kotlin function with no result still has to return a
      // value.
      this.logError((String)type, (String)key, error);
      return Unit.INSTANCE;
   }

   static {
      instance = new ErrorLogger();
   }
}
