#!/usr/bin/env bash
# generate-sources step of pom.xml (needs Debian's aapt, android-framework-res, unzip, protobuf-compiler).
# Starts from empty class folders (Dagger would reuse stale factories), unpacks the AARs that Maven copied
# (classes into target/classes, test AARs into target/test-classes), links every AAR's res/ with the app's
# into target/app.apk with R classes for the library packages, runs protoc, and points Robolectric at the apk.
set -euo pipefail
cd "$(dirname "$0")/.."
t=$PWD/target g=$PWD/target/generated-sources
rm -rf "$t/classes" "$t/test-classes" "$g" "$t/res" "$t/app.apk"
mkdir -p "$t/classes" "$t/res" "$t/test-classes/com/android/tools" "$g/r" "$g/proto"
S=() P=()
for a in "$t"/aar/*.aar "$t"/aar-test/*.aar; do
  d=$t/res/$(basename "$a" .aar)
  unzip -qo "$a" -d "$d"
  case $a in */aar-test/*) c=$t/test-classes ;; *) c=$t/classes ;; esac
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$c"; done
  [ -d "$d/res" ] && S+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  # the checked-in androidx/viewpager/R.java stays
  if [ -s "$d/R.txt" ] && [ "$p" != androidx.viewpager ]; then P+=("$p"); fi
done
# aapt v1 knows no <id> tag, and framework-res.apk is API 29: drop the newer android:lStar
find "$t/res" -path '*/res/*' -name '*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/' \
  -e '/<attr name="android:lStar"\/>/d' -e 's/ android:lStar="[^"]*"//g' {} +
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${S[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$g/r" -F "$t/app.apk" \
  --extra-packages "$(IFS=:; echo "${P[*]}")"
rm "$g/r/ca/evratec/wlednativeandroid/R.java"   # the checked-in R.java stays; public.xml keeps its ids
# androidx.core reads R.styleable.ColorStateListItem_android_lStar: append the attribute (0x01010647) again
perl -0pi -e 's/(int\[\] ColorStateListItem = \{)(.*?)(\s*\};)/my ($a, $b, $c) = ($1, $2, $3); my $n = () = $b =~ m{0x}g;
  "$a$b, 0x01010647$c\n    public static final int ColorStateListItem_android_lStar = $n;"/se' "$g/r/androidx/core/R.java"
grep -q ColorStateListItem_android_lStar "$g/r/androidx/core/R.java"
protoc --java_out=lite:"$g/proto" -Isrc/main/proto src/main/proto/*.proto
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=ca.evratec.wlednativeandroid\n' \
  "$PWD/src/main/AndroidManifest.xml" "$t/app.apk" >"$t/test-classes/com/android/tools/test_config.properties"
