#!/bin/bash
# Build step (run by Maven in generate-sources): unpacks the AARs that maven-dependency-plugin copied to
# target/aar (their classes into target/aar-classes and target/classes, their res beside them), then lets Debian's aapt make R for
# the app's packages and the libraries' packages, and the resource package that Robolectric loads.
set -e
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aar-x $T/aar-classes $T/classes $T/generated-sources/r
for a in $T/aar/*.aar; do
  d=$T/aar-x/$(basename "$a" .aar)
  [ -d "$d" ] && continue
  mkdir -p "$d"
  unzip -qq -o "$a" -d "$d" -x 'jni/*' 'assets/*' 2>/dev/null || true
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qq -o "$j" -d $T/aar-classes -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/MANIFEST.MF' 'module-info.class' 2>/dev/null || true
  done
  # Debian's aapt links against the API 29 framework: drop library resources for later APIs.
  if [ -d "$d/res" ]; then
    find "$d/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\)' -exec rm -rf {} +
    python3 build/fixres.py "$d/res"
  fi
done
# arouter-api names support-library classes: map them to AndroidX, as Jetifier does (idempotent).
python3 build/jetify-arouter.py $T/aar-classes/com/alibaba/android/arouter
# SmartRefreshLayout (refresh-layout-kernel, refresh-header-classics 2.0.5) names support-library classes too.
python3 build/jetify-arouter.py $T/aar-classes/com/scwang
cp -ru $T/aar-classes/. $T/classes/
LIBRES=(); LIBPKGS=()
for d in $T/aar-x/*; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    LIBRES+=(-S "$d/res")
    LIBPKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
PKGS=$( (printf '%s\n' "${LIBPKGS[@]}"; cat build/r-packages.txt) | sort -u | paste -sd: )
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res "${LIBRES[@]}" \
  -A src/main/assets -I $FW -J $T/generated-sources/r --extra-packages "$PKGS" -F $T/resources.ap_
# fixres.py drops android:lStar (API 31) from ColorStateListItem, and androidx.core reads its index before that of lStar
# (the same attribute in the app's namespace) when it inflates a colour selector: give it lStar's index.
grep -rl 'ColorStateListItem_lStar = ' $T/generated-sources/r | xargs sed -i -E \
  's/^( *)public static final int ColorStateListItem_lStar = ([0-9]+);/&\n\1public static final int ColorStateListItem_android_lStar = \2;/'
mkdir -p $T/classes/com/android/tools
cat > $T/classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=ai.ralnerel.eachchat
PROPS
# ButterKnife's R2: for each package whose R2 the code imports, a copy of that package's R named R2.
for p in $(grep -rhoE '^import [a-zA-Z0-9_.]+\.R2;?' src/main/java src/pending/java 2>/dev/null | sed -E 's/^import (.*)\.R2;?/\1/' | sort -u); do
  d=$T/generated-sources/r/${p//.//}
  if [ -f "$d/R.java" ]; then sed 's/^public final class R {/public final class R2 {/' "$d/R.java" > "$d/R2.java"; fi
done
