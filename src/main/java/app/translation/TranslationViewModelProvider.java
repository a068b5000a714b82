/*
 * Dagger factory with no inputs. create returns one shared factory held in SingletonHolder, while
 * each get still builds a new TranslationViewModel through TranslationModule.provideViewModel
 * behind a null check.
 */
package app.translation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TranslationViewModelProvider implements Factory {
   public static TranslationViewModelProvider create() {
      return TranslationViewModelProvider.SingletonHolder.getInstance();
   }

   public static TranslationViewModel createViewModel() {
      return (TranslationViewModel) Preconditions.checkNotNull(TranslationModule.INSTANCE.provideViewModel());
   }

   @Override
   public TranslationViewModel get() {
      return createViewModel();
   }

   /**
    * The holder class is initialized on first access, so the shared factory is created when create
    * first reads INSTANCE.
    */
   public abstract static class SingletonHolder {
      public static final TranslationViewModelProvider INSTANCE = new TranslationViewModelProvider();

      public static TranslationViewModelProvider getInstance() {
         return INSTANCE;
      }
   }
}
