#!/usr/bin/env bash
# The Android part of the build, run by maven-antrun in generate-sources (pom.xml):
#  1. unpacks every AAR that maven-dependency copied to target/aars/{main,test}: its classes.jar
#     and libs/*.jar into target/classes (test AARs: target/test-classes), its res/ into
#     target/aars/res-fixed/<aar>/ with the three forms Debian's aapt 1 cannot read rewritten;
#  2. compiles src/main/res and the AARs' res with aapt into target/resources.ap_ (the APK that
#     Robolectric loads) and writes R.java for the app and every library package. The given
#     id tables (net/sollelor/app/R$*.java, androidx/appcompat/R$string.java,
#     com/google/android/material/R$drawable.java) keep their numbers: a first aapt run lists the
#     names the resources define, and each of those that a table holds is pinned to the table's
#     number through a generated public.xml; the generated R classes then leave out the classes
#     the tables already are;
#  3. writes Robolectric's test_config.properties.
# Usage: tools/android-prep.sh <app package>
set -euo pipefail
APP_PACKAGE="$1"
T=target
FW=/usr/share/android-framework-res/framework-res.apk
[ -f "$FW" ] || { echo "missing $FW: apt-get install aapt android-framework-res" >&2; exit 1; }

mkdir -p $T/classes $T/test-classes $T/aars/unpacked $T/aars/res-fixed

# 1. AARs
unpack() { # $1 main|test, $2 classes dir
  for aar in $T/aars/$1/*/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    out=$T/aars/unpacked/$1/$name
    if [ ! -f "$out/.done" ] || [ "$aar" -nt "$out/.done" ]; then
      rm -rf "$out"; mkdir -p "$out"
      unzip -q -o "$aar" -d "$out"
      for jar in "$out"/classes.jar "$out"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$2" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA'
      done
      if [ -d "$out/res" ]; then
        fixed=$T/aars/res-fixed/$1/$name
        rm -rf "$fixed"; mkdir -p "$fixed"; cp -r "$out/res" "$fixed/"
        find "$fixed/res" -path '*/values*/*.xml' -exec perl -0pi -e \
          's/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g;
           s/<id name="([^"]*)"\s*>\s*<\/id>/<item type="id" name="$1"\/>/g;
           s/(<attr name="android:[^"]*")\s+format="[^"]*"/$1/g;
           s/<attr format="[^"]*"\s+(name="android:)/<attr $1/g' {} +
        find "$fixed/res" -path '*/layout*/*.xml' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
      fi
      touch "$out/.done"
    fi
  done
}
unpack main $T/classes
unpack test $T/test-classes

# 2. Resources
packages="net.sollelor.globallib:com.sollelor.app.admobad"
resdirs=()
for d in $T/aars/res-fixed/main/*/res; do
  [ -d "$d" ] || continue
  resdirs+=(-S "$d")
done
for m in $T/aars/unpacked/main/*/AndroidManifest.xml; do
  p=$(grep -o 'package="[^"]*"' "$m" | head -1 | sed 's/package="\(.*\)"/\1/')
  [ -n "$p" ] && packages="$packages:$p"
done
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
appres=(); [ -d src/main/res ] && appres=(-S src/main/res)

run_aapt() { # $1 R.java dir, $2 apk, extra -S dirs first
  local jdir=$1 apk=$2; shift 2
  rm -rf "$jdir"; mkdir -p "$jdir"
  aapt package -f -m --auto-add-overlay --no-version-vectors \
    --extra-packages "$packages" -M src/main/AndroidManifest.xml -I "$FW" \
    "$@" "${appres[@]}" "${resdirs[@]}" "${assets[@]}" -J "$jdir" -F "$apk" \
    2> >(tee $T/aapt-stderr.log | grep -v 'ResourceType\|^$' >&2)
}
tables=(src/main/java/net/sollelor/app/R\$*.java src/main/java/androidx/appcompat/R\$string.java
        src/main/java/com/google/android/material/R\$drawable.java)
if [ -f $T/resources.ap_ ] && [ -z "$(find "${appres[@]:1}" src/main/AndroidManifest.xml "${tables[@]}" \
     tools/android-prep.sh $T/aars/res-fixed -newer $T/resources.ap_ 2>/dev/null | head -1)" ]; then
  echo "resources up to date"
else
run_aapt $T/aapt-first $T/aapt-first.ap_
pub=$T/public-res/values
mkdir -p $pub
first_r=$T/aapt-first/${APP_PACKAGE//.//}/R.java
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  for table in "${tables[@]}"; do
    type=$(basename "$table" .java); type=${type#R\$}
    # names this type defines in the resources
    awk -v t="$type" '$0 ~ "public static final class "t" \\{" {on=1; next}
         on && /^    \}/ {on=0} on && /public static final int/ {sub(/=.*/, "", $5); print $5}' "$first_r" > $T/defined.txt
    perl -ne 'print "$1 $2\n" if /^\s*public static final int (\w+) = (0x[0-9a-fA-F]+|\d+);/' "$table" |
      while read -r name value; do
        if grep -qx "$name" $T/defined.txt; then
          printf '  <public type="%s" name="%s" id="0x%08x"/>\n' "$type" "$name" "$((value))"
          # an id that only a layout's @+id makes must be declared here to be pinned
          if [ "$type" = id ]; then printf '  <item type="id" name="%s"/>\n' "$name"; fi
        fi
      done
  done | sort -u
  echo '</resources>'
} > $pub/public.xml
run_aapt $T/generated-sources/r $T/resources.ap_ -S $T/public-res
# The given tables are these classes already
drop_class() { # $1 R.java, $2 nested class
  [ -f "$1" ] && awk -v c="$2" '$0 ~ "public static final class "c" \\{" {skip=1; next}
    skip && /^    \}/ {skip=0; next} !skip' "$1" > "$1.tmp" && mv "$1.tmp" "$1"
}
drop_class $T/generated-sources/r/androidx/appcompat/R.java string
drop_class $T/generated-sources/r/com/google/android/material/R.java drawable
rm -rf $T/generated-sources/r/net/sollelor/app
fi

# 3. Robolectric's build-system integration
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_merged_assets=src/main/assets
android_custom_package=$APP_PACKAGE
EOF
