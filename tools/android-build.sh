#!/usr/bin/env bash
# The Android resource step of the Maven build (run by maven-antrun-plugin at generate-sources):
# unpacks the AARs that Maven copied, puts their classes on the class path, builds the bundled
# database asset from src/main/sql, runs Debian's aapt to make R and the resource package, and
# writes the test_config.properties through which Robolectric finds them.
set -euo pipefail
base=$1
target=$base/target
framework=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }

res_args=(-S "$base/src/main/res")
packages=()
unpack() { # $1 folder of AARs, $2 where their classes go
    mkdir -p "$2"
    for aar in "$1"/*.aar; do
        [ -e "$aar" ] || continue
        dir=$target/aar/$(basename "$aar" .aar)
        rm -rf "$dir" && mkdir -p "$dir"
        unzip -qo "$aar" -d "$dir"
        [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$2"
        [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res_args+=(-S "$dir/res")
        # A library whose R.txt lists resources has code that reads its own R class.
        if [ -s "$dir/R.txt" ]; then
            packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
        fi
    done
}
unpack "$target/aars" "$target/classes"
unpack "$target/test-aars" "$target/test-classes"

assets=$target/merged-assets
rm -rf "$assets" && mkdir -p "$assets"
[ -d "$base/src/main/assets" ] && cp -r "$base/src/main/assets/." "$assets/"
python3 - "$base/src/main/sql/data.sql" "$assets/data.jpg" <<'PY'
import sqlite3, sys
db = sqlite3.connect(sys.argv[2])
db.executescript(open(sys.argv[1], encoding='utf-8').read())
db.commit()
db.close()
PY

gen=$target/generated-sources/r
rm -rf "$gen" && mkdir -p "$gen"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" \
    -I "$framework" -A "$assets" -J "$gen" --extra-packages "$extra" -F "$target/resources.ap_"

config=$target/test-classes/com/android/tools
mkdir -p "$config"
cat > "$config/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$assets
android_resource_apk=$target/resources.ap_
android_custom_package=com.renvevo.interview
PROPS
