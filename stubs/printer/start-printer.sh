#!/bin/bash
# Stand-in for the Zebra label printer used in tests and tries; not a real printer.
# Configures and starts CUPS with a raw queue (default "ZebraStandIn") that javax.print lists like any printer.
# Each raw ZPL job it receives is written to ZPL_DIR/job-<id>.zpl and appended to ZPL_DIR/labels.zpl
# (ZPL_DIR defaults to /tmp/zpl). Needs the Debian packages cups and cups-client; installs nothing.
# Run as root; running it again only brings everything back to this state.
set -euo pipefail

QUEUE=${ZPL_QUEUE:-ZebraStandIn}
DIR=${ZPL_DIR:-/tmp/zpl}
BACKEND=/usr/lib/cups/backend/zplfile

mkdir -p "$DIR"
chmod 1777 "$DIR"

# A raw queue sends a job to no filter, so a file: device would get nothing: a small backend writes it instead.
cat > "$BACKEND" <<'EOF'
#!/bin/sh
# CUPS backend of the label printer stand-in: writes each job to DIR/job-<id>.zpl and appends it to DIR/labels.zpl.
if [ $# -eq 0 ]; then
  echo 'file zplfile "Unknown" "ZPL file (printer stand-in)"'
  exit 0
fi
umask 022
dir="${DEVICE_URI#zplfile:}"
out="$dir/job-$1.zpl"
if [ $# -ge 6 ]; then cat "$6" > "$out"; else cat > "$out"; fi
cat "$out" >> "$dir/labels.zpl"
echo "INFO: job $1 written to $out" >&2
exit 0
EOF
# Mode 0700 makes CUPS run the backend as root, so it may write wherever DIR is.
chmod 0700 "$BACKEND"

if ! lpstat -r 2>/dev/null | grep -q "is running"; then
  /usr/sbin/cupsd
  for _ in $(seq 50); do
    lpstat -r 2>/dev/null | grep -q "is running" && break
    sleep 0.2
  done
fi

lpadmin -p "$QUEUE" -E -v "zplfile:$DIR" -m raw -D "Label printer stand-in (ZPL to $DIR)" 2>/dev/null
lpadmin -d "$QUEUE"
lpstat -p "$QUEUE" -v "$QUEUE"
