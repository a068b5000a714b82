package app.loader;

import androidx.lifecycle.j0_2;
import androidx.lifecycle.m_2;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public abstract class LoaderManager {

    /**
     * The owner must also be a j0_2, or this cast throws ClassCastException.
     */
    public static LoaderManager create(m_2 owner) {
        return new LoaderManagerImpl(owner, ((j0_2) owner).k());
    }

    public abstract void dump(String prefix, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] args);

    public abstract void stopLoaders();
}
