/*
 * A no-argument Kotlin function object whose invoke returns the database held by
 * AppDatabase.InstanceHolder; AppDatabase hands INSTANCE to LazyKt.lazy.
 */
package com.torvelia.news.localdatabase;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class InstanceGetter extends Lambda implements Function0 {
   public static final InstanceGetter INSTANCE = new InstanceGetter();

   InstanceGetter() {
      super(0);
   }

   @Override
   public Object invoke() {
      return this.getDatabase();
   }

   public final AppDatabase getDatabase() {
      return AppDatabase.InstanceHolder.INSTANCE.getDatabase();
   }
}
