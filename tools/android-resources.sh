#!/usr/bin/env bash
# Unpacks the AARs Maven copied into target/aar*, makes R and the resource APK with Debian's aapt,
# compiles the R classes into target/classes and writes Robolectric's test_config.properties.
# Runs again only when the pom, the manifest or src/main/res change.
set -euo pipefail
base=$1
target=$2
framework=/usr/share/android-framework-res/framework-res.apk
classes=$target/classes
testclasses=$target/test-classes
mkdir -p "$classes" "$testclasses/com/android/tools"

cat > "$testclasses/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.apk
android_custom_package=com.telsaria.sherlock.mobile.client
EOF

stamp=$( (cat "$base/pom.xml" "$base/src/main/AndroidManifest.xml"; find "$base/src/main/res" -type f | sort | xargs cat) | sha1sum | cut -d' ' -f1)
if [ -f "$target/resources.stamp" ] && [ "$(cat "$target/resources.stamp")" = "$stamp" ] && [ -f "$classes/com/telsaria/sherlock/mobile/client/R.class" ]; then
  exit 0
fi

# Unpacks one AAR into its own folder and its classes into the given class folder.
unpack() {
  local aar=$1 into=$2 dir
  dir=$target/aar-x/$(basename "$aar" .aar)
  rm -rf "$dir"
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$into" -x "META-INF/*" 2>/dev/null || true
  for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d "$into" -x "META-INF/*" 2>/dev/null || true; done
  return 0
}

rm -rf "$target/aar-x"
res_args=()
packages=()
for aar in "$target"/aar/*.aar; do
  unpack "$aar" "$classes"
  dir=$target/aar-x/$(basename "$aar" .aar)
  # the old support libraries serve their classes only: their resources clash with androidx's
  case $(basename "$aar") in com.android.support.*) continue ;; esac
  if [ -d "$dir/res" ]; then
    rm -rf "$dir"/res/*-v3[0-6]
    find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
      -e 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' \
      -e 's#<dimen name="([^"]*)">([0-9.]+)%</dimen>#<item type="dimen" format="fraction" name="\1">\2%</item>#g' {} +
    find "$dir/res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    res_args+=(-S "$dir/res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
done
for aar in "$target"/aar-test/*.aar; do
  [ -f "$target/aar/$(basename "$aar")" ] || unpack "$aar" "$testclasses"
done

gen=$target/generated-r
rm -rf "$gen"
mkdir -p "$gen"
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" \
  "${res_args[@]}" -I "$framework" -J "$gen" -F "$target/resources.apk" --extra-packages "$extra"
find "$gen" -name R.java > "$target/r-sources.txt"
# resource ids are inlined into the app's classes: new ids mean compiling them all again
rm -rf "$target/maven-status" "$classes/com/telsaria"
javac -nowarn -encoding UTF-8 --release 17 -d "$classes" @"$target/r-sources.txt"
echo "$stamp" > "$target/resources.stamp"
