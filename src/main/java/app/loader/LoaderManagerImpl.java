package app.loader;

import android.support.v4.media.session.c_2;

import androidx.lifecycle.c0_2;
import androidx.lifecycle.f0_2;
import androidx.lifecycle.g0_2;
import androidx.lifecycle.i0_2;
import androidx.lifecycle.m_2;

import java.io.FileDescriptor;
import java.io.PrintWriter;

import app.collection.SparseMap;
import app.util.DebugNames;
import app.viewmodel.StateBundle;

public class LoaderManagerImpl extends LoaderManager {
    public final m_2 owner;
    public final LoaderViewModel viewModel;

    /**
     * The owner is used only to label toString output; the store supplies the view model.
     */
    public LoaderManagerImpl(m_2 owner, i0_2 store) {
        this.owner = owner;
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

    public String toString() {
        StringBuilder builder = new StringBuilder(128);
        builder.append("LoaderManager{");
        // Identity hash in hex tells instances apart even if hashCode is overridden.
        builder.append(Integer.toHexString(System.identityHashCode(this)));
        builder.append(" in ");
        DebugNames.appendShortClassTag(this.owner, builder);
        builder.append("}}");
        return builder.toString();
    }

    /**
     * Keeps the loaders keyed by int id, and a started flag that this class never sets.
     */
    public static class LoaderViewModel extends c0_2 {
        public boolean started = false;
        public SparseMap loaders = new SparseMap();

        public void dump(String prefix, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] args) {
            // Prints nothing when no loaders are registered.
            if (this.loaders.size() > 0) {
                printWriter.print(prefix);
                printWriter.println("Loaders:");
                new StringBuilder().append(prefix).append("    ");
                if (this.loaders.size() > 0) {
                    c_2.a(this.loaders.valueAt(0));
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
                c_2.a(this.loaders.valueAt(0));
                throw null;
            }
        }

        @Override
        public void d() {
            super.d();
            if (this.loaders.size() > 0) {
                c_2.a(this.loaders.valueAt(0));
                throw null;
            }
            this.loaders.clear();
        }

        /**
         * The cast holds because FACTORY's a(...) builds only LoaderViewModel instances.
         */
        public static LoaderViewModel create(i0_2 store) {
            return (LoaderViewModel) new f0_2(store, FACTORY).a(LoaderViewModel.class);
        }

        public static final f0_2.b_2 FACTORY = new f0_2.b_2() {
            @Override
            public c0_2 a(Class modelClass) {
                return new LoaderViewModel();
            }

            @Override
            public c0_2 b(Class cls, StateBundle extras) {
                return g0_2.b(this, cls, extras);
            }
        };
    }
}
