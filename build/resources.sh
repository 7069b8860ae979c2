#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into target/aars, puts their classes (classes.jar and
# libs/*.jar) on the class path (target/classes, and target/test-classes for test-scope AARs),
# and compiles the app's res together with every AAR's res by aapt: R.java for the app and each
# library package, and the resource APK (target/app.ap_) that Robolectric loads.
set -euo pipefail
target=$1
framework=$2
base=$(cd "$(dirname "$0")/.." && pwd)
unpacked=$target/aars-unpacked
mkdir -p "$unpacked" "$target/classes" "$target/test-classes" "$target/generated-sources/r"

res_args=()
packages=()
for scope_dir in "$target"/aars/*; do
    scope=$(basename "$scope_dir")
    classes=$target/classes
    [ "$scope" = test ] && classes=$target/test-classes
    for aar in "$scope_dir"/*.aar; do
        name=$(basename "$aar" .aar)
        dir=$unpacked/$name
        if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
            rm -rf "$dir"
            mkdir -p "$dir"
            unzip -q -o "$aar" -d "$dir"
            # activity's values.xml declares ids as <id name=.../>, which aapt v1 rejects
            find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E \
                -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
                -e '/<attr name="android:lStar"\s*\/>/d' {} + 2>/dev/null || true
            touch "$dir/.done"
        fi
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && (cd "$classes" && unzip -q -o "$jar")
        done
        if [ "$scope" != test ] && [ -d "$dir/res" ]; then
            res_args+=(-S "$dir/res")
            pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
            [ -n "$pkg" ] && packages+=("$pkg")
        fi
    done
done

extra=$(IFS=:; echo "${packages[*]}")
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$base/src/main/AndroidManifest.xml" \
    -S "$base/src/main/res" "${res_args[@]}" "${assets[@]}" \
    --extra-packages "$extra" \
    -I "$framework" \
    -J "$target/generated-sources/r" \
    -F "$target/app.ap_"

# core 1.7 and later read android:lStar (API 31), which the API 29 framework that aapt links
# against lacks: add it to every R's ColorStateListItem, as aapt would with a newer framework.
grep -rl 'int\[\] ColorStateListItem = {' "$target/generated-sources/r" | while read -r r; do
    perl -0pi -e 's/(ColorStateListItem = \{\s*0x010101a5, 0x0101031f, )/${1}0x0101065d, /;
        s/(ColorStateListItem_alpha = )(\d+)/$1.($2+1)/e;
        s/(ColorStateListItem_lStar = )(\d+)/$1.($2+1)/e;
        s/(\n\s*public static final int ColorStateListItem_android_alpha = 1;)/$1\n        public static final int ColorStateListItem_android_lStar = 2;/' "$r"
done
