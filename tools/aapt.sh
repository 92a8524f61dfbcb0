#!/usr/bin/env bash
# Build step run by Maven (generate-sources): compiles the manifest and the resources of the app
# and of its AndroidX libraries with Debian's aapt into target/resources.apk, which Robolectric
# reads; writes the R classes of the libraries that have resources; and unpacks the classes of
# every .aar that maven-dependency-plugin copied to target/aar into target/classes, since javac
# cannot read .aar.
# The app's own R is the committed R.java; res/values/public.xml keeps aapt's ids equal to it.
set -euo pipefail
cd "$(dirname "$0")/.."
out=target
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$out/aar-unpacked" "$out/generated-sources/aapt" "$out/lstar"
mkdir -p "$out/aar-unpacked" "$out/generated-sources/aapt" "$out/classes" "$out/lstar/res/values"

res_dirs=()
packages=()
for aar in "$out"/aar/*.aar; do
    dir="$out/aar-unpacked/$(basename "$aar" .aar)"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$out/classes" -x 'META-INF/*'
    done
    if [ -d "$dir/res" ]; then
        # aapt v1 knows no <id> tag in values files; the older spelling means the same.
        find "$dir/res" -path '*/values*' -name '*.xml' \
            -exec sed -i 's/<id name="\([^"]*\)"[^>]*\/>/<item type="id" name="\1"\/>/g' {} +
        res_dirs+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done

# androidx.core refers to android:attr/lStar (API 31), which the API 29 framework-res lacks: a
# tiny package named android declares it at its real id.
cat > "$out/lstar/AndroidManifest.xml" <<'XML'
<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>
XML
cat > "$out/lstar/res/values/public.xml" <<'XML'
<resources>
    <attr name="lStar" format="float"/>
    <public type="attr" name="lStar" id="0x01010647"/>
</resources>
XML
aapt package -f -x -M "$out/lstar/AndroidManifest.xml" -S "$out/lstar/res" -I "$framework" \
    -F "$out/lstar/lstar.apk"

if ! aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res \
        "${res_dirs[@]}" -I "$framework" -I "$out/lstar/lstar.apk" -J "$out/generated-sources/aapt" \
        --extra-packages "$(IFS=:; echo "${packages[*]}")" -F "$out/resources.apk" > "$out/aapt.log" 2>&1; then
    cat "$out/aapt.log"
    exit 1
fi
grep -v '^ResourceType W' "$out/aapt.log" || true
rm "$out/generated-sources/aapt/com/priletor/znakilearnmd/R.java"
