#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (see pom.xml):
#  1. unpacks the AARs that maven-dependency-plugin copied to target/aars;
#  2. stages src/main/java, less the files named in pending.txt, under target/staged-src;
#  3. pins the ids of the given R.java in a generated values/public.xml;
#  4. runs aapt 1 over the app's and the AARs' resources into target/resources.ap_ and R classes.
set -euo pipefail
FRAMEWORK_RES="${1:-/usr/share/android-framework-res/framework-res.apk}"
T=target
mkdir -p "$T/classes" "$T/aar"

# 1. AARs: classes into target/classes, resources and package names kept for aapt
packages=()
res_dirs=()
for aar in "$T"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  d="$T/aar/$name"
  if [ ! -f "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"
    unzip -q -o "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$T/classes" -x 'META-INF/MANIFEST.MF' 'module-info.class'
    done
    if [ -d "$d/res" ]; then
      # aapt 1 does not know <id name=...>
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' -e 's#</id>#</item>#g' {} +
    fi
    touch "$d/.done"
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_dirs+=(-S "$d/res"); fi
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | sed 's/package="\(.*\)"/\1/')
  [ -n "$pkg" ] && packages+=("$pkg")
done

# 2. sources: src/main/java less pending.txt
rm -rf "$T/staged-src"; mkdir -p "$T/staged-src"
pending=$(grep -v '^\s*#' pending.txt | sed '/^\s*$/d' || true)
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##') | while read -r f; do
  if ! grep -qxF "src/main/java/$f" <<<"$pending"; then
    mkdir -p "$T/staged-src/$(dirname "$f")"
    ln -s "$PWD/src/main/java/$f" "$T/staged-src/$f"
  fi
done

# 3. public.xml from the given R.java, for what src/main/res defines
GEN="$T/generated-res"
rm -rf "$GEN"; mkdir -p "$GEN/values"
python3 build/public_xml.py src/main/java/com/example/gemdungeon/R.java src/main/res > "$GEN/values/public.xml"

# 4. aapt
R_OUT="$T/generated-sources/r"
rm -rf "$R_OUT"; mkdir -p "$R_OUT"
extra=$(printf '%s\n' "${packages[@]}" com.tornebex.common com.game.bytxone com.bytedance.ad.sdk.ad_mediation_sdk | sort -u | grep -vx com.example.gemdungeon | paste -sd: -)
app_res=()
[ -d src/main/res ] && app_res=(-S src/main/res)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${app_res[@]}" -S "$GEN" "${res_dirs[@]}" \
  -I "$FRAMEWORK_RES" -J "$R_OUT" --extra-packages "$extra" -F "$T/resources.ap_" \
  $( [ -d src/main/assets ] && echo "-A src/main/assets" )
# the given R.java is the app's R
rm -f "$R_OUT/com/example/gemdungeon/R.java" "$R_OUT/com/example/adtesttool/R.java"
