#!/usr/bin/env bash
# Compiles src/main/res together with the resources of the AAR packages into the resource apk that Robolectric
# loads, and generates the R classes: the app's packages and those AAR packages whose classes use their R.
# Debian's aapt is the old aapt: AAR resources are first rewritten into forms it reads (<item type="id"> for <id>)
# and attributes newer than its framework (android:lStar) are dropped.
set -euo pipefail
aars=$1 rdir=$2 framework=$3 app_packages=$4
work=target/aar-res
rm -rf "$work" && mkdir -p "$work" "$rdir" target/test-classes/com/android/tools
packages=$app_packages
res_dirs=(-S src/main/res)
for aar in "$aars"/*.aar; do
  [ -e "$aar" ] || continue
  name=$(basename "$aar" .aar)
  unzip -qo "$aar" 'res/*' AndroidManifest.xml classes.jar -d "$work/$name" 2>/dev/null || true
  package=$(grep -o 'package="[^"]*"' "$work/$name/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  if [ -f "$work/$name/classes.jar" ] && unzip -p "$work/$name/classes.jar" | grep -a "${package//.//}/R\\$" > /dev/null; then
    packages="$packages:$package"
  fi
  if [ -d "$work/$name/res" ]; then
    # aapt2's <macro> resources (Material 1.12): each @macro/name is replaced by its value
    vals=$work/$name/res/values/values.xml
    if [ -f "$vals" ] && grep -q '<macro ' "$vals"; then
      sed -n -E 's#.*<macro name="([^"]*)">([^<]*)</macro>.*#s|@macro/\1([^a-z0-9_])|\2\\1|g#p' "$vals" > "$work/$name.sed"
      sed -i '/<macro /d' "$vals"
      find "$work/$name/res" -name '*.xml' -exec sed -i -E -f "$work/$name.sed" {} +
    fi
    find "$work/$name/res" -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g; /android:lStar/d; s#<attr format="[^"]*" name="android:#<attr name="android:#g; s#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
    # the framework here is Android 10's: resources for Android 12 and later name what it lacks
    find "$work/$name/res" -maxdepth 1 -type d -name '*-v3[0-9]' -exec rm -rf {} +
    # aapt2 takes an id named before the layout declares it; aapt wants @+id there
    [ -d "$work/$name/res/layout" ] && find "$work/$name/res/layout" -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    res_dirs+=(-S "$work/$name/res")
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res_dirs[@]}" -A src/main/assets -I "$framework" \
  -J "$rdir" -F target/resources.ap_ --extra-packages "${packages#*:}"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_merged_assets=%s\nandroid_custom_package=com.syvetor.answer\n' \
  "$PWD/target/resources.ap_" "$PWD/src/main/AndroidManifest.xml" "$PWD/src/main/assets" > target/test-classes/com/android/tools/test_config.properties
