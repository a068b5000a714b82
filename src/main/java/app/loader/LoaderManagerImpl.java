/*
 * Implements the loader manager by handing dump and stopLoaders to a LoaderViewModel kept in the
 * owner's ViewModelStore. The view model is fetched through ViewModelProvider, so managers created
 * against the same store share one view model, its loader table and its started flag. The
 * lifecycle owner is used only to label toString.
 */
package app.loader;

import androidx.collection.SparseArrayCompat;
import androidx.core.util.DebugUtils;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public class LoaderManagerImpl extends LoaderManager {
    public final LifecycleOwner owner;
    public final LoaderViewModel viewModel;

    public LoaderManagerImpl(LifecycleOwner owner, ViewModelStore store) {
        this.owner = owner;
        // Returns the view model already held in the store, or creates and stores one on first
        // use.
        this.viewModel = LoaderViewModel.create(store);
    }

    @Override
    public void dump(String prefix, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] args) {
        this.viewModel.dump(prefix, fileDescriptor, printWriter, args);
    }

    @Override
    public void stopLoaders() {
        this.viewModel.stopLoaders();
    }

    /**
     * Builds a debug label from this object's identity hash in hex followed by a short class tag
     * of the owner.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder(128);
        builder.append("LoaderManager{");
        builder.append(Integer.toHexString(System.identityHashCode(this)));
        builder.append(" in ");
        DebugUtils.buildShortClassTag(this.owner, builder);
        builder.append("}}");
        return builder.toString();
    }

    public static class LoaderViewModel extends ViewModel {
        public boolean started = false;
        /**
         * Loaders keyed by int id. Each method below does work only when this table is non-empty.
         */
        public SparseArrayCompat loaders = new SparseArrayCompat();

        public void dump(String prefix, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] args) {
            // Prints nothing at all when no loaders are held.
            if (this.loaders.size() > 0) {
                printWriter.print(prefix);
                printWriter.println("Loaders:");
                new StringBuilder().append(prefix).append("    ");
                if (this.loaders.size() > 0) {
                    this.loaders.valueAt(0);
                    printWriter.print(prefix);
                    printWriter.print("  #");
                    printWriter.print(this.loaders.keyAt(0));
                    printWriter.print(": ");
                    throw null;
                }
            }
        }

        public void stopLoaders() {
            if (this.loaders.size() > 0) {
                this.loaders.valueAt(0);
                throw null;
            }
        }

        @Override
        public void onCleared() {
            super.onCleared();
            if (this.loaders.size() > 0) {
                this.loaders.valueAt(0);
                throw null;
            }
            this.loaders.clear();
        }

        /**
         * The cast holds because FACTORY's create(...) builds only LoaderViewModel instances.
         */
        public static LoaderViewModel create(ViewModelStore store) {
            return (LoaderViewModel) new ViewModelProvider(store, FACTORY).get(LoaderViewModel.class);
        }

        /**
         * Ignores the requested class. One static factory serves every store.
         */
        public static final ViewModelProvider.Factory FACTORY = new ViewModelProvider.Factory() {
            @Override
            public ViewModel create(Class modelClass) {
                return new LoaderViewModel();
            }
        };
    }
}
