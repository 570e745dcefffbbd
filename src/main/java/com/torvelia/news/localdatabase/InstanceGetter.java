package com.torvelia.news.localdatabase;

import b.c.a.a_2;
import b.c.b.g;

/**
 * Supplier for the lazy holder in AppDatabase. The 0 passed to super is its argument count.
 */
final class InstanceGetter extends g implements a_2 {
   public static final InstanceGetter INSTANCE = new InstanceGetter();

   InstanceGetter() {
      super(0);
   }

   @Override
   public Object a() {
      return this.getDatabase();
   }

   public final AppDatabase getDatabase() {
      // Reading InstanceHolder here triggers its static block, which builds the database once.
      return AppDatabase.InstanceHolder.INSTANCE.getDatabase();
   }
}
