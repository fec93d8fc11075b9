/*
 * Inflater hook that turns two kinds of layout tags into fragment views: the container view's
 * class name and the "fragment" tag. For a container tag, a class named in the attributes is
 * instantiated, recorded in the manager's store and its view added. Without a class, the view of
 * the first active fragment is added, if there is one. For a fragment tag, the class must load and
 * be a Fragment subclass; the new fragment is recorded the same way and its view is returned
 * directly. Any other tag, and any rejected case, returns null, leaving the inflater to create the
 * view itself.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;

public final class FragmentInflaterFactory implements LayoutInflater.Factory2 {

    public final FragmentManager fragmentManager;

    public FragmentInflaterFactory(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override // android.view.LayoutInflater.Factory2
    public final View onCreateView(View view, String str, Context context, AttributeSet attributeSet) {
        FragmentManager fragmentManager = this.fragmentManager;
        ResultSink resultSink = fragmentManager.store;
        FragmentFactory fragmentFactory = fragmentManager.factory;
        if (ContainerView.class.getName().equals(str)) {
            ContainerView containerView = new ContainerView(context, attributeSet);
            containerView.transitional = true;
            String classAttribute = attributeSet.getClassAttribute();
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, FragmentStyleables.containerAttrs);
            // The class attribute on the tag wins over styled attribute 0.
            if (classAttribute == null) {
                classAttribute = obtainStyledAttributes.getString(0);
            }
            String string = obtainStyledAttributes.getString(1);
            // Values are read before recycle() because the TypedArray must not be used after it.
            obtainStyledAttributes.recycle();
            int id = containerView.getId();
            fragmentManager.executePendingTransactions();
            if (classAttribute != null) {
                // A positive view id is required. Without one, the error is reported and null is
                // returned, so this factory creates no view for the tag.
                if (id <= 0) {
                    ErrorReporter.report(StringUtils.concat("FragmentContainerView must have an android:id to add Fragment ", classAttribute, string != null ? " with tag ".concat(string) : ""));
                    return null;
                }
                Fragment fragment = fragmentFactory.instantiate(classAttribute);
                resultSink.added.add(fragment);
                // The map key is the tag when present, otherwise the boxed id, so a tag takes
                // priority over the id.
                resultSink.fragmentsByWho.put(string != null ? string : id, fragment);
                View fragmentView = fragment.onCreateView(context);
                if (fragmentView != null) {
                    containerView.addView(fragmentView);
                }
                return containerView;
            }
            // Only the first active fragment is used; any others are ignored here.
            Iterator it = resultSink.getActiveFragments().iterator();
            if (!it.hasNext()) {
                return containerView;
            }
            View activeView = ((Fragment) it.next()).onCreateView(context);
            if (activeView != null) {
                containerView.addView(activeView);
            }
            return containerView;
        }
        if ("fragment".equals(str)) {
            // The plain "class" attribute, read with a null namespace, wins over styled attribute
            // 0.
            String attributeValue = attributeSet.getAttributeValue(null, "class");
            TypedArray obtainStyledAttributes2 = context.obtainStyledAttributes(attributeSet, FragmentStyleables.fragmentAttrs);
            if (attributeValue == null) {
                attributeValue = obtainStyledAttributes2.getString(0);
            }
            // -1 means no id was given.
            int resourceId = obtainStyledAttributes2.getResourceId(1, -1);
            String string2 = obtainStyledAttributes2.getString(2);
            obtainStyledAttributes2.recycle();
            if (attributeValue != null) {
                ClassLoader classLoader = context.getClassLoader();
                boolean isFragment = false;
                // A class that cannot be found counts as not a fragment, so the tag yields null
                // instead of an exception.
                try {
                    isFragment = Fragment.class.isAssignableFrom(FragmentFactory.loadClass(classLoader, attributeValue));
                } catch (ClassNotFoundException unused) {
                }
                if (isFragment) {
                    // With no parent, id2 is 0, so the check below throws only for a parent whose
                    // id is -1, when there is also no id and no tag.
                    int id2 = view != null ? view.getId() : 0;
                    if (id2 == -1 && resourceId == -1 && string2 == null) {
                        throw new IllegalArgumentException(attributeSet.getPositionDescription() + ": Must specify unique android:id, android:tag, or have a parent with an id for " + attributeValue);
                    }
                    if (resourceId != -1) {
                        fragmentManager.executePendingTransactions();
                    }
                    if (string2 != null) {
                        ArrayList arrayList = resultSink.added;
                        // Scans the added list from the end. The first non-null entry triggers a
                        // warning, and null is returned with no fragment created.
                        for (int size = arrayList.size() - 1; size >= 0; size--) {
                            if (arrayList.get(size) != null) {
                                Warnings.warn();
                                return null;
                            }
                        }
                    }
                    if (id2 != -1) {
                        fragmentManager.executePendingTransactions();
                    }
                    Fragment fragment = fragmentFactory.instantiate(attributeValue);
                    resultSink.added.add(fragment);
                    resultSink.fragmentsByWho.put(string2 != null ? string2 : resourceId, fragment);
                    return fragment.onCreateView(context);
                }
            }
        }
        return null;
    }

    @Override // android.view.LayoutInflater.Factory
    public final View onCreateView(String str, Context context, AttributeSet attributeSet) {
        return onCreateView(null, str, context, attributeSet);
    }
}
