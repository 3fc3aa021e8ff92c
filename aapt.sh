#!/usr/bin/env bash
# Build step (pom.xml, generate-sources): puts each unpacked AAR's classes on the class path and
# compiles src/main/res with every AAR's res/ into the R classes and the resource package that
# Robolectric loads (named in com/android/tools/test_config.properties on the test class path).
set -euo pipefail
framework="$1"
cd "$(dirname "$0")"
t=target
mkdir -p $t/classes $t/test-classes/com/android/tools $t/generated-sources/r
res=() pkgs=()
for a in $t/aar/*.aar; do
  name=$(basename "$a" .aar) d=$t/aar/$name/
  if [ ! -d "$d" ]; then
    unzip -qo "$a" -d "$d"
    # aapt2's <id name=".."/> is written in the form Debian's aapt reads
    [ -d "$d"res/values ] && sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' "$d"res/values/*.xml
    case $name in refresh-*)  # built against the support library: moved to androidx
      java -cp "$t/jarjar/*" org.pantsbuild.jarjar.Main process jetify.rules "$d"classes.jar "$d"jetified.jar
      mv "$d"jetified.jar "$d"classes.jar;;
    esac
  fi
  out=$t/classes; [ "$name" = monitor ] && out=$t/test-classes
  for j in "$d"classes.jar "$d"libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d $out
  done
  [ -d "$d"res ] && [ -n "$(ls -A "$d"res)" ] && res+=(-S "$d"res)
  pkg=$(grep -o 'package="[^"]*"' "$d"AndroidManifest.xml | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && pkgs+=("$pkg")
done
pkgs+=(com.talrinex.data)
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -S src/main/res "${res[@]}" -I "$framework" -J $t/generated-sources/r \
  --extra-packages "$extra" -F $t/resources.ap_
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.telvito.zhaojiajiao
PROPS
