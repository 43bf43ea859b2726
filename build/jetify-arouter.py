# Build step: ARouter (arouter-api 1.5.2, arouter-compiler 1.5.2) names support-library classes; in AndroidX builds
# Android's Jetifier maps them to their AndroidX names. This does the same few mappings, in the class files'
# constant pools.
#   jetify-arouter.py IN.jar OUT.jar   writes a mapped copy of a jar (the processor that kapt runs)
#   jetify-arouter.py DIR              maps the class files under DIR in place (the unpacked arouter-api)
import os
import re
import struct
import sys
import zipfile

NAMES = {
    "android/support/v4/app/Fragment": "androidx/fragment/app/Fragment",
    "android/support/v4/app/ActivityCompat": "androidx/core/app/ActivityCompat",
    "android/support/v4/app/ActivityOptionsCompat": "androidx/core/app/ActivityOptionsCompat",
    "android/support/annotation/Nullable": "androidx/annotation/Nullable",
    "android/support/annotation/NonNull": "androidx/annotation/NonNull",
    "android/support/annotation/RequiresApi": "androidx/annotation/RequiresApi",
    # SmartRefreshLayout (io.github.scwang90 refresh-* 2.0.5) names these.
    "android/support/annotation/ColorInt": "androidx/annotation/ColorInt",
    "android/support/annotation/ColorRes": "androidx/annotation/ColorRes",
    "android/support/annotation/DrawableRes": "androidx/annotation/DrawableRes",
    "android/support/annotation/FloatRange": "androidx/annotation/FloatRange",
    "android/support/annotation/IdRes": "androidx/annotation/IdRes",
    "android/support/annotation/RestrictTo": "androidx/annotation/RestrictTo",
    "android/support/design/widget/AppBarLayout": "com/google/android/material/appbar/AppBarLayout",
    "android/support/design/widget/CoordinatorLayout": "androidx/coordinatorlayout/widget/CoordinatorLayout",
    "android/support/v4/app/FragmentActivity": "androidx/fragment/app/FragmentActivity",
    "android/support/v4/app/FragmentManager": "androidx/fragment/app/FragmentManager",
    "android/support/v4/content/ContextCompat": "androidx/core/content/ContextCompat",
    "android/support/v4/view/NestedScrollingChild": "androidx/core/view/NestedScrollingChild",
    "android/support/v4/view/NestedScrollingChildHelper": "androidx/core/view/NestedScrollingChildHelper",
    "android/support/v4/view/NestedScrollingParent": "androidx/core/view/NestedScrollingParent",
    "android/support/v4/view/NestedScrollingParentHelper": "androidx/core/view/NestedScrollingParentHelper",
    "android/support/v4/view/ScrollingView": "androidx/core/view/ScrollingView",
    "android/support/v4/view/ViewCompat": "androidx/core/view/ViewCompat",
    "android/support/v4/view/ViewPager": "androidx/viewpager/widget/ViewPager",
    "android/support/v4/widget/NestedScrollView": "androidx/core/widget/NestedScrollView",
    "android/support/v7/widget/RecyclerView": "androidx/recyclerview/widget/RecyclerView",
}
MAPPING = {}
for old, new in NAMES.items():
    MAPPING[old.encode()] = new.encode()
    MAPPING[old.replace("/", ".").encode()] = new.replace("/", ".").encode()
PATTERN = re.compile(b"(" + b"|".join(re.escape(k) for k in sorted(MAPPING, key=len, reverse=True)) + b")(?![A-Za-z0-9_])")
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def jetify(data):
    count = struct.unpack_from(">H", data, 8)[0]
    out = [data[:10]]
    pos, index = 10, 1
    while index < count:
        tag = data[pos]
        if tag == 1:
            length = struct.unpack_from(">H", data, pos + 1)[0]
            text = PATTERN.sub(lambda m: MAPPING[m.group(1)], data[pos + 3:pos + 3 + length])
            out.append(b"\x01" + struct.pack(">H", len(text)) + text)
            pos += 3 + length
        else:
            out.append(data[pos:pos + 1 + SIZES[tag]])
            pos += 1 + SIZES[tag]
        index += 2 if tag in (5, 6) else 1
    out.append(data[pos:])
    return b"".join(out)


if len(sys.argv) == 3:
    with zipfile.ZipFile(sys.argv[1]) as src, zipfile.ZipFile(sys.argv[2], "w", zipfile.ZIP_DEFLATED) as dst:
        for item in src.infolist():
            data = src.read(item.filename)
            dst.writestr(item, jetify(data) if item.filename.endswith(".class") else data)
else:
    for root, _, files in os.walk(sys.argv[1]):
        for name in files:
            if name.endswith(".class"):
                path = os.path.join(root, name)
                with open(path, "rb") as f:
                    data = f.read()
                mapped = jetify(data)
                if mapped != data:
                    with open(path, "wb") as f:
                        f.write(mapped)
